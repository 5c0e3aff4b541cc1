package app.core;

/** One media entry of a page's flashvars: its format, video url, quality and poster image url. */
public final class PItem {
    public String format;
    public String videoUrl;
    public String quality;
    public String imageUrl;

    @Override
    public String toString() {
        return "PItem{format='" + format + "', videoUrl='" + videoUrl + "', quality='" + quality + "', imageUrl='" + imageUrl + "'}";
    }
}
