/*
 * Holds one row of the local_video_form table. LocalVideoQuery builds it from a cursor row, and
 * LocalVideoDeleteOrUpdateAdapter binds it back into delete or update statements keyed by vid.
 * Only vid is final; the other ten fields are public and can change after construction. equals,
 * hashCode and toString all read all eleven fields.
 */
package app.localvideo;

import checks.ObjectChecks;

import java.io.Serializable;

public final class LocalVideo implements Serializable {


	/**
	 * Row key: the adapter binds it to the WHERE id placeholder, so it must match the stored id
	 * for an update or delete to reach that row.
	 */
	public final int vid;
	
	/**
	 * Arguments come in the table's column order, which is the order LocalVideoQuery passes them
	 * in; name goes to fileName, file_dir to path and download_time to time.
	 */
	public LocalVideo (
			
			int videoId,
			String name, String code_id, 
			String file_size, String video_duration, 
			String file_dir, String download_time,
			String html,
			boolean is_new, boolean is_select, 
			String type
			
			) {
		
		vid = videoId;
		fileName = name;
		codeID = code_id;
		size = file_size;
		duration = video_duration;
		path = file_dir;
		time = download_time;
		html_url = html;
		this.is_new = is_new;
		this.is_select = is_select;
		this.type = type;

	}
	
/////////////////////////////////////////////////////////////////////////

	public String fileName;
	public String codeID;
	public String size;
	public String duration;
	public String path;
	public String time;
	public String html_url;
	/**
	 * Stored as 1 or 0; when read back, any non-zero value becomes true.
	 */
	public boolean is_new;
	public boolean is_select;
	public String type;

/////////////////////////////////////////////////////////////////////////

	/** The names the media screens read: videoId is vid, isNew is is_new. */
	public final int getVideoId() {
		return vid;
	}

	public final boolean isNew() {
		return is_new;
	}

	public final void setNew(boolean isNew) {
		is_new = isNew;
	}

	/**
	 * Equal only if every field matches, flags included, so flipping is_new with setNew makes an
	 * object unequal to a copy taken before and also changes its hashCode.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof LocalVideo)) {
			return false;
		}
		LocalVideo other = (LocalVideo) o;
		if (vid != other.vid) {
			return false;
		}
		if (!ObjectChecks.areEqual(fileName, other.fileName)) {
			return false;
		}
		if (!ObjectChecks.areEqual(codeID, other.codeID)) {
			return false;
		}
		if (!ObjectChecks.areEqual(size, other.size)) {
			return false;
		}
		if (!ObjectChecks.areEqual(duration, other.duration)) {
			return false;
		}
		if (!ObjectChecks.areEqual(path, other.path)) {
			return false;
		}
		if (!ObjectChecks.areEqual(time, other.time)) {
			return false;
		}
		if (!ObjectChecks.areEqual(html_url, other.html_url)) {
			return false;
		}
		if (is_new != other.is_new) {
			return false;
		}
		if (is_select != other.is_select) {
			return false;
		}
		if (!ObjectChecks.areEqual(type, other.type)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int result = Integer.hashCode(vid);
		result = result * 31 + (fileName == null ? 0 : fileName.hashCode());
		result = result * 31 + (codeID == null ? 0 : codeID.hashCode());
		result = result * 31 + (size == null ? 0 : size.hashCode());
		result = result * 31 + (duration == null ? 0 : duration.hashCode());
		result = result * 31 + (path == null ? 0 : path.hashCode());
		result = result * 31 + (time == null ? 0 : time.hashCode());
		result = result * 31 + (html_url == null ? 0 : html_url.hashCode());
		// Each step multiplies by 31 before adding. Two more steps follow this one, so is_new true
		// versus false shifts the final hash by 31 × 31 = 961, modulo int overflow.
		result = result * 31 + (is_new ? 1 : 0);
		result = result * 31 + (is_select ? 1 : 0);
		result = result * 31 + (type == null ? 0 : type.hashCode());
		return result;
	}

	@Override
	public final String toString() {
		return "LocalVideo(id=" + vid + ", fileName=" + fileName + ", codeID=" + codeID + ", size=" + size
				+ ", duration=" + duration + ", path=" + path + ", time=" + time + ", html_url=" + html_url
				+ ", is_new=" + is_new + ", is_select=" + is_select + ", type=" + type + ")";
	}

}
