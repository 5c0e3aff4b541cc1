/*
 * Component factory whose kind field picks one of two behaviours. Kind 0 reads a fact about the
 * app or device from the container's Context and returns it as a LibraryVersion under the given
 * name, using an empty string when nothing applies. Any other kind runs the wrapped registration's
 * factory inside a Trace section named after name.
 */
package app.libinfo;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.localvideo.ComponentContainer;

import platform.PlatformKind;

import components.ComponentFactory;
import components.ComponentRegistration;

public final class PlatformInfoFactory implements ComponentFactory {
    public final int kind;
    public final String name;
    public final Object payload;

    public PlatformInfoFactory(int kind, String str, Object obj) {
        this.kind = kind;
        this.name = str;
        this.payload = obj;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        int factoryKind = this.kind;
        String str = this.name;
        Object obj = this.payload;
        switch (factoryKind) {
            case 0:
                VersionExtractor extractor = (VersionExtractor) obj;
                Context context = (Context) componentContainer.get(Context.class);
                // The payload is cast to PlatformKind, so it must be one. Its kind field picks the
                // fact read below, and every id other than 9, 10 and 11 falls through to the
                // installer lookup.
                int extractorId = ((PlatformKind) extractor).kind;
                String value = "";
                if (extractorId == 9) {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    if (applicationInfo != null) {
                        value = String.valueOf(applicationInfo.targetSdkVersion);
                    }
                } else if (extractorId == 10) {
                    ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                    if (applicationInfo2 != null) {
                        value = String.valueOf(applicationInfo2.minSdkVersion);
                    }
                } else if (extractorId == 11) {
                    // Device form factor
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                        value = "tv";
                    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                        value = "watch";
                    } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                        value = "auto";
                    } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                        value = "embedded";
                    }
                } else {
                    // Returns null when no installer is recorded for the app, which leaves value
                    // empty.
                    String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                    if (installerPackageName != null) {
                        value = FirebaseCommonRegistrar.a(installerPackageName);
                    }
                }
                return new LibraryVersion(str, value);
            default:
                ComponentRegistration componentRegistration = (ComponentRegistration) obj;
                try {
                    // beginSection and endSection must pair on the same thread. The finally block
                    // closes the section even when the factory throws.
                    Trace.beginSection(str);
                    return componentRegistration.factory.create(componentContainer);
                } finally {
                    Trace.endSection();
                }
        }
    }
}
