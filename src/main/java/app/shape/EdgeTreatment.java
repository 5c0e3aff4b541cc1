/*
 * Holds unrelated callbacks behind one class that implements many interfaces, and each method
 * serves one of them on its own. The methods cover a list-preference summary, card padding, a
 * straight shape edge, Tink AES-GCM-SIV key parsing, DNS lookup, codec ranking, first-strong text
 * direction, split-install binder binding, hostname checks, ad request assembly, APK signer checks
 * and UTF-8 validation. The methods share no instance state. The static initializer builds the
 * shared instances, and validateWith hands INSTANCE_DEFAULT to each result. verifySignature
 * compares a signer digest with the two digest arrays set in that initializer.
 */
package app.shape;

import android.content.Context;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.cardview.widget.CardView;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.internal.client.zzl;
import com.google.android.gms.internal.ads.a91;
import com.google.android.gms.internal.ads.bj;
import com.google.android.gms.internal.ads.bo0;
import com.google.android.gms.internal.ads.cz;
import com.google.android.gms.internal.ads.d21;
import com.google.android.gms.internal.ads.ds;
import com.google.android.gms.internal.ads.e01;
import com.google.android.gms.internal.ads.f01;
import com.google.android.gms.internal.ads.ff1;
import com.google.android.gms.internal.ads.g01;
import com.google.android.gms.internal.ads.g21;
import com.google.android.gms.internal.ads.g81;
import com.google.android.gms.internal.ads.gz;
import com.google.android.gms.internal.ads.im;
import com.google.android.gms.internal.ads.ji1;
import com.google.android.gms.internal.ads.k11;
import com.google.android.gms.internal.ads.ki1;
import com.google.android.gms.internal.ads.n41;
import com.google.android.gms.internal.ads.om1;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.t10;
import com.google.android.gms.internal.ads.t1_2;
import com.google.android.gms.internal.ads.t21;
import com.google.android.gms.internal.ads.t30;
import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.v21;
import com.google.android.gms.internal.ads.v3_2;
import com.google.android.gms.internal.ads.w11;
import com.google.android.gms.internal.ads.wp;
import com.google.android.gms.internal.ads.xc0;
import com.google.android.gms.internal.ads.y11;
import com.google.android.gms.internal.ads.zh1;
import com.google.android.gms.internal.ads.zm;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.n6;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.w6_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.drarelor.supdownloader.R;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import kotlinx.coroutines.flow.l0_2;

import org.conscrypt.ConscryptHostnameVerifier;
import org.json.JSONObject;

import qc.e0_2;

import u4.a2_2;
import u4.MobileAdsSettingManager;
import u4.u2_2;

import y2.c0_2;

import app.dispatch.HttpClient;
import app.dispatch.FeatureFlags;
import app.download2.Failures;
import p4.RequestConfiguration;

/**
 * The class declares no instance fields, so all of its instances behave the same. Subclasses such
 * as TriangleEdgeTreatment change only the edge geometry, by overriding getEdgePath.
 */
public class EdgeTreatment implements androidx.preference.e_2, b2.c_2, com.google.android.gms.internal.ads.c_2, t10, bo0, bj, t30, k11, y11, xc0, ji1, com.google.android.play.core.assetpacks.p_2, pb.h_2, g7.d_2, jc.q_2, n0.g_2, e0_2, ConscryptHostnameVerifier, c0_2, HttpClient {
    public static final EdgeTreatment INSTANCE_VERTICAL;
    public static final EdgeTreatment INSTANCE_EXTRA;
    public static final EdgeTreatment INSTANCE_WIDE;
    /**
     * The static initializer does not assign this field, so it starts as null.
     */
    public static EdgeTreatment sharedInstance;
    public static final EdgeTreatment INSTANCE_DEFAULT;
    public static final EdgeTreatment INSTANCE_ALT;
    public static final l2.i_2 CACHE_POOL;
    public static final EdgeTreatment INSTANCE_BASE;
    public static final EdgeTreatment INSTANCE_ZERO;
    public static final EdgeTreatment INSTANCE_VOID;
    public static final EdgeTreatment INSTANCE_BLANK;
    public static final EdgeTreatment INSTANCE_COMMON;
    public static final EdgeTreatment INSTANCE_DIRECT;
    public static final EdgeTreatment INSTANCE_JOINED;
    public static final l0_2 FLOW_ZERO;
    public static final l0_2 FLOW_ONE;
    public static final EdgeTreatment INSTANCE_TRIVIAL;
    /**
     * verifySignature accepts this digest only when Build.TYPE is not "user".
     */
    public static final byte[] DEBUG_CERT_SHA256;
    public static final EdgeTreatment INSTANCE_OVERRIDE;
    /**
     * verifySignature accepts this digest on every build type.
     */
    public static final byte[] RELEASE_CERT_SHA256;
    public static final EdgeTreatment INSTANCE_PLAIN;
    public static final EdgeTreatment INSTANCE_ROUND;
    public static final EdgeTreatment INSTANCE_IDLE;
    public static final EdgeTreatment INSTANCE_EMPTY;
    public static final EdgeTreatment INSTANCE_QUIET;
    public static final EdgeTreatment INSTANCE_NEUTRAL;
    public static final EdgeTreatment INSTANCE_HOLLOW;

    /**
     * Lets subclasses call super(null). The argument is never read.
     */
    public EdgeTreatment(Object ignored) {
        super();
    }

    @Override
    public CharSequence s(Preference preference) {
        ListPreference listPreference = (ListPreference) preference;
        return (TextUtils.isEmpty((listPreference).d()) ? (listPreference).a.getString(R.string.not_set) : (listPreference).d());
    }

    /**
     * Pushes the elevation value and the card's two padding flags into the background drawable,
     * then recomputes the card's content padding from them. With compat padding off, the padding
     * is zero on all four sides.
     */
    public void updateCardPadding(l3_2 cardViewDelegate, float padding) {
        o.a_2 card = (o.a_2) cardViewDelegate.b;
        final boolean useCompatPadding = (((CardView) cardViewDelegate.c).getUseCompatPadding());
        final boolean preventCornerOverlap = (cardViewDelegate.w());
        // Only a change in any of the three values updates and invalidates the drawable, so an
        // unchanged call causes no redraw.
        if ((padding != card.e) || (card.f != useCompatPadding) || (card.g != preventCornerOverlap)) {
            card.e = padding;
            card.f = useCompatPadding;
            card.g = preventCornerOverlap;
            card.c(null);
            card.invalidateSelf();
        }
        if (!((CardView) cardViewDelegate.c).getUseCompatPadding()) {
            (cardViewDelegate).G(0, 0, 0, 0);
            return;
        }
        final o.a_2 background = (o.a_2) cardViewDelegate.b;
        final float maxElevation = background.e;
        final float cornerRadius = background.a;
        // Math.ceil rounds the fractional insets up to whole pixels, so 2.1 becomes 3. The left
        // and right sides share one value, and so do the top and bottom.
        final int horizontal = (int) Math.ceil(o.b_2.a(maxElevation, cornerRadius, cardViewDelegate.w()));
        final int vertical = (int) Math.ceil(o.b_2.b(maxElevation, cornerRadius, cardViewDelegate.w()));
        (cardViewDelegate).G(horizontal, vertical, horizontal, vertical);
    }

    /**
     * Identity wrapper: the listener is returned unchanged.
     */
    public KeyListener wrapKeyListener(KeyListener listener) {
        return listener;
    }

    /**
     * Base edge: one straight segment from the start to (length, 0). center and interpolation are
     * ignored here, and subclasses use them to place shapes along the edge.
     */
    public void getEdgePath(final float length, final float center, final float interpolation, final ShapePath shapePath) {
        shapePath.d(length, 0.0f);
    }

    @Override
    public void g_3(Object target) {
        ((cz) target).c();
    }

    /**
     * Identity wrapper: the connection is returned as is, and editorInfo is not touched.
     */
    public InputConnection wrapInputConnection(final InputConnection connection, final EditorInfo editorInfo) {
        return connection;
    }

    public void setVisible(boolean visible) {
    }

    @Override
    public o0_2 w(final g21 keySerialization) throws GeneralSecurityException {
        final w11 registry = g01.a;
        // A wrong type URL throws IllegalArgumentException rather than GeneralSecurityException,
        // so callers that catch only the latter will not handle it.
        if (!((d21) keySerialization).a.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            final n41 protoKey = n41.z(((d21) keySerialization).c, g81.c);
            if (protoKey.w() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            e01 variant = e01.d;
            // The size is the key byte count. A 24-byte key fails with "Invalid key size 24".
            final int length = protoKey.A().j();
            if (length != 16 && length != 32) {
                throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(length)));
            }
            final Integer keySize = length;
            final int prefixType = ((d21) keySerialization).n;
            // Case 1 gives e01.b, cases 2 and 4 both give e01.c, and case 3 keeps the default
            // e01.d. Any other index throws.
            switch (r.h_2.b(prefixType)) {
                case 1: {
                    variant = e01.b;
                    break;
                }
                case 2: {
                    variant = e01.c;
                    break;
                }
                case 3: {
                    break;
                }
                case 4: {
                    variant = e01.c;
                    break;
                }
                default: {
                    throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + com.applovin.impl.sdk.c.f_2.a(prefixType));
                }
            }
            if (keySize == null) {
                throw new GeneralSecurityException("Key size is not set");
            }
            final f01 parameters = new f01(keySize, variant);
            final im builder = new im(15);
            builder.b = parameters;
            builder.c = ou.c(protoKey.A().f());
            builder.d = ((d21) keySerialization).o;
            return builder.m();
        }
        catch (a91 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    /**
     * Resolves every address for the hostname and returns them as a list. Some platforms throw
     * NullPointerException from getAllByName. That case becomes an UnknownHostException with the
     * NPE as its cause and a message built from the hostname.
     */
    public List lookupHostAddresses(final String hostname) {
        try {
            try {
                final InetAddress[] allByName = InetAddress.getAllByName(hostname);
                return nb.h_2.p0(allByName);
            }
            catch (NullPointerException cause) {
                final UnknownHostException unknownHost = new UnknownHostException(da.c_2.B(hostname, "Broken system behaviour for dns lookup of "));
                unknownHost.initCause(cause);
                throw unknownHost;
            }
        }
        catch (Throwable thrown) {
            // Any throwable, including the checked UnknownHostException, is rethrown through
            // sneakyThrow, so the method needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    public void setRadius(int radius) {
    }

    @Override
    public int g_4(final Object o) {
        final zh1 codecInfo = (zh1) o;
        final Pattern pattern = ki1.a;
        int result;
        if (codecInfo.a.startsWith("OMX.google")) {
            result = 1;
        }
        else {
            result = 0;
        }
        return result;
    }

    public void setChecked(boolean checked) {
    }

    static {
        // Each INSTANCE_ field gets its own object. They behave alike but are distinct, so ==
        // between two of them is false.
        INSTANCE_BASE                    = new EdgeTreatment();
        INSTANCE_DEFAULT                 = new EdgeTreatment();
        INSTANCE_ALT                     = new EdgeTreatment();
        INSTANCE_NEUTRAL                 = new EdgeTreatment();
        INSTANCE_OVERRIDE                = new EdgeTreatment();
        INSTANCE_PLAIN                   = new EdgeTreatment();
        INSTANCE_QUIET                   = new EdgeTreatment();
        INSTANCE_ROUND                   = new EdgeTreatment();
        // Each array holds 32 bytes, the length of a SHA-256 digest, to match the digest computed
        // in verifySignature.
        RELEASE_CERT_SHA256              = new byte[] { 61, 122, 18, 35, 1, -102, -93, -99, -98, -96, -29, 67, 106, -73, -64, -119, 107, -5, 79, -74, 121, -12, -34, 95, -25, -62, 63, 50, 108, -113, -103, 74 };
        DEBUG_CERT_SHA256                = new byte[] { -110, -13, -34, 70, -83, 43, 97, 21, -44, 16, -54, -125, -28, -57, -125, -127, -7, 17, 102, -69, 116, -121, -79, 43, -13, 120, 58, 55, -29, -108, 95, 83 };
        INSTANCE_VERTICAL                = new EdgeTreatment();
        INSTANCE_BLANK                   = new EdgeTreatment();
        INSTANCE_COMMON                  = new EdgeTreatment();
        INSTANCE_DIRECT                  = new EdgeTreatment();
        INSTANCE_EMPTY                   = new EdgeTreatment();
        INSTANCE_HOLLOW                  = new EdgeTreatment();
        INSTANCE_IDLE                    = new EdgeTreatment();
        INSTANCE_JOINED                  = new EdgeTreatment();
        // FLOW_ZERO and FLOW_ONE are built from the values 0 and 1.
        FLOW_ZERO                        = new l0_2(0);
        FLOW_ONE                         = new l0_2(1);
        INSTANCE_VOID                    = new EdgeTreatment();
        INSTANCE_WIDE                    = new EdgeTreatment();
        INSTANCE_EXTRA                   = new EdgeTreatment();
        CACHE_POOL                       = new l2.i_2(20);
        INSTANCE_TRIVIAL                 = new EdgeTreatment();
        INSTANCE_ZERO                    = new EdgeTreatment();
    }

    @Override
    public int d(final CharSequence text, final int count) {
        final int undetermined = 2;
        int state = undetermined;
        // Example: "12ab" skips the two digits (European number, default branch) and stops at 'a'
        // with 1. count 0 or text with no strong character returns 2. A count past the text length
        // makes charAt throw.
        for (int end = 0 + count, index = 0; index < end && state == undetermined; ++index) {
            final int directionality = Character.getDirectionality(text.charAt(index));
            final n0.i_2 heuristic = n0.j_2.a;
            switch (directionality) {
                case 14:
                case 15: {
                    state = 1;
                    break;
                }
                case 0: {
                    state = 1;
                    break;
                }
                case 1:
                case 2: {
                    state = 0;
                    break;
                }
                case 16:
                case 17: {
                    state = 0;
                    break;
                }
                default: {
                    state = undetermined;
                    break;
                }
            }
        }
        return state;
    }

    @Override
    public Object q(final IBinder binder) {
        final int stubState = g7.l_2.b;
        g7.n_2 service;
        if (binder == null) {
            service = null;
        }
        else {
            final IInterface localInterface = binder.queryLocalInterface("com.google.android.play.core.splitinstall.protocol.ISplitInstallService");
            service = localInterface instanceof g7.n_2 ? (g7.n_2) localInterface : new g7.k_2(binder);
        }
        return service;
    }

    @Override
    public boolean verify(final X509Certificate[] array, final String s, final SSLSession sslSession) {
        if (s == null || sslSession == null) {
            return false;
        }
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
    }

    public void setDepth(int depth) {
    }

    public boolean isSpannableSupported(Spannable spannable) {
        return false;
    }

    public void setEnabled(boolean enabled) {
    }

    public boolean isTriangleEdge() {
        // True only for TriangleEdgeTreatment, which is final, so no other subclass can match.
        return this instanceof TriangleEdgeTreatment;
    }

    @Override
    public void n(boolean enabled, Context context, gz listener) {
    }

    @Override
    public Object l(final z2.b_2 reader, final float scale) throws z2.a_2 {
        return Math.round(y2.n_2.d(reader) * scale);
    }

    @Override
    public Object a_7() {
        final List flags = FeatureFlags.a;
        // u6_2.b.a() runs before the read. The stored Long is unboxed, so a null value would throw
        // NullPointerException.
        u6_2.b.a();
        return ((Long) w6_2.n.b()).longValue();
    }

    @Override
    public Object g(final Object o) {
        // Any Exception maps to the empty string. A non-Exception argument fails the cast.
        final Exception ex = (Exception) o;
        return "";
    }

    @Override
    public Object u(final JSONObject json) {
        // A new zm is created from the JSON object on each call.
        return new zm(json);
    }

    @Override
    public int c(final int n) {
        return n;
    }

    @Override
    public void e(final Object o, final com.google.android.gms.internal.ads.a_2 callback) {
        final ff1 value = (ff1) o;
    }

    public static b2.d_2 validateWith(final Object value, final int verificationMode) {
        // Every result gets the same shared INSTANCE_DEFAULT as its third argument.
        final EdgeTreatment logger = EdgeTreatment.INSTANCE_DEFAULT;
        return new b2.d_2(value, verificationMode, logger);
    }

    public void onCreate() {
    }

    /**
     * Merges one ad request with the global RequestConfiguration into a zzl. A missing date
     * becomes -1. An empty set in request.d becomes null, and a non-empty one becomes an
     * unmodifiable list. request.h and the config's a value merge by taking the larger one, and
     * the config's b value is floored at -1.
     */
    public static zzl buildAdRequest(final Context context, final a2_2 request) {
        final Date date = request.a;
        long time;
        if (date != null) {
            time = date.getTime();
        }
        else {
            time = -1L;
        }
        final int value = request.c;
        final Set entries = request.d;
        List unmodifiableList;
        if (!entries.isEmpty()) {
            unmodifiableList = Collections.unmodifiableList(new ArrayList<>(entries));
        }
        else {
            unmodifiableList = null;
        }
        final RequestConfiguration configuration = (RequestConfiguration) MobileAdsSettingManager.c().h;
        final wp client = u4.o_2.f.a;
        final String deviceId = wp.n(context);
        boolean listed;
        // The device counts as listed if its id is in the request's own set or in the global
        // configuration's list. The configuration list is copied before the lookup.
        if (!request.i.contains(deviceId)) {
            listed = new ArrayList<>(configuration.d).contains(deviceId);
        }
        else {
            listed = true;
        }
        // Bundle.getBundle returns null when the request holds no extras under the AdMobAdapter
        // class name, so bundle can be null.
        final Bundle bundle = request.e.getBundle(AdMobAdapter.class.getName());
        final Context applicationContext = context.getApplicationContext();
        String callerClass;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Finds the class that called loadAd on one of the ad classes.
            int index = 0;
            while (true) {
                final int next = index + 1;
                // The loop stops one frame short of the end so that stackTrace[next] stays in
                // range. A loadAd frame at the very last index is never matched.
                if (next >= stackTrace.length) {
                    callerClass = null;
                    break;
                }
                final StackTraceElement element = stackTrace[index];
                final String className = element.getClassName();
                if ("loadAd".equalsIgnoreCase(element.getMethodName()) && (wp.c.equalsIgnoreCase(className) || wp.d.equalsIgnoreCase(className) || wp.e.equalsIgnoreCase(className) || wp.f.equalsIgnoreCase(className) || wp.g.equalsIgnoreCase(className) || wp.h.equalsIgnoreCase(className))) {
                    callerClass = stackTrace[next].getClassName();
                    break;
                }
                index = next;
            }
            if (packageName != null) {
                // Shortens the package name to its first three parts.
                final StringTokenizer tokenizer = new StringTokenizer(packageName, ".");
                final StringBuilder builder = new StringBuilder();
                if (tokenizer.hasMoreElements()) {
                    builder.append(tokenizer.nextToken());
                    for (int remaining = 2; remaining > 0 && tokenizer.hasMoreElements(); remaining--) {
                        builder.append(".");
                        builder.append(tokenizer.nextToken());
                    }
                    // Example: "a.b.c.d" becomes "a.b.c". A name with three parts or fewer stays
                    // as it is.
                    packageName = builder.toString();
                }
                // The caller is dropped when it lies inside the app's own shortened package. So
                // with package "a.b.c.d", a caller "a.b.c.Main" gives null, and only outside
                // classes are reported.
                if (callerClass == null || callerClass.contains(packageName)) {
                    callerClass = null;
                }
            }
            else {
                callerClass = null;
            }
        }
        else {
            callerClass = null;
        }
        final boolean flag = request.l;
        // The configuration is read again here. The latest values set the maxima and the rating.
        final RequestConfiguration latest = (RequestConfiguration) MobileAdsSettingManager.c().h;
        final int max = Math.max(request.h, latest.a);
        final int max2 = Math.max(-1, latest.b);
        final String rating = latest.c;
        final String[] ratings = new String[2];
        ratings[0] = null;
        ratings[1] = rating == null ? "" : rating;
        // The comparator u2_2.a chooses between null and the configured value, which is "" when
        // unset, so the comparator must accept null.
        final String maxRating = Collections.max(Arrays.asList(ratings), u2_2.a);
        final ArrayList extras = new ArrayList<>(request.b);
        // request.d, request.k and request.b are copied before use. request.e and request.m are
        // passed by reference.
        return new zzl(8, time, bundle, value, unmodifiableList, listed, max, false, null, null, null, null, request.e, request.j, Collections.unmodifiableList(new ArrayList<>(request.k)), request.g, callerClass, flag, null, max2, maxRating, extras, request.m, null);
    }

    public EdgeTreatment() {
        super();
    }

    /**
     * Accepts an APK only if it has exactly one signer whose first certificate hashes, under
     * SHA-256, to a stored digest. The release digest is accepted on every build. The debug digest
     * is accepted only when Build.TYPE is not "user". Any other digest returns false, and read
     * failures throw.
     */
    public static boolean verifySignature(final File file) throws GeneralSecurityException {
        final String absolutePath = file.getAbsolutePath();
        X509Certificate[][] certificates;
        try {
            // v3_2 means no signature was found. IO and runtime errors are wrapped separately, so
            // callers can tell them apart only by the message.
            certificates = Failures.E(absolutePath);
        }
        catch (v3_2 notSigned) {
            throw new GeneralSecurityException("Package is not signed", notSigned);
        }
        catch (IOException | RuntimeException ex) {
            throw new GeneralSecurityException("Failed to verify signatures", ex);
        }
        // Any signer count other than one throws, zero included.
        if (certificates.length != 1) {
            throw new GeneralSecurityException("APK has more than one signature.");
        }
        // Only the first certificate of the single chain is hashed, over its DER encoding from
        // getEncoded.
        final Certificate certificate = certificates[0][0];
        final byte[] digest = MessageDigest.getInstance("SHA-256").digest(certificate.getEncoded());
        boolean trusted = true;
        if (!Arrays.equals(EdgeTreatment.RELEASE_CERT_SHA256, digest)) {
            // The debug certificate is only accepted on non-user builds.
            if (!"user".equals(Build.TYPE)) {
                if (!Arrays.equals(EdgeTreatment.DEBUG_CERT_SHA256, digest)) {
                    return false;
                }
            }
            else {
                trusted = false;
            }
        }
        return trusted;
    }

    /**
     * Checks bytes[index..limit) against the UTF-8 well-formedness rules, with Java's signed
     * bytes: -62 is 0xC2, -65 is 0xBF, -32 is 0xE0 and -16 is 0xF0. Continuation bytes must be at
     * most -65 (0x80..0xBF). Example: é as -61, -87 passes. The overlong lead -64 (0xC0) fails.
     */
    public static boolean isValidUtf8(int index, final int limit, final byte[] bytes) {
        // Skips the leading ASCII bytes, then checks each multi-byte sequence.
        while (index < limit && bytes[index] >= 0) {
            ++index;
        }
        while (index < limit) {
            int next = index + 1;
            final int lead = bytes[index];
            if (lead < 0) {
                // Two-byte sequence. Leads below -62 (0x80..0xC1) fail, which rejects stray
                // continuation bytes and overlong C0/C1 forms.
                if (lead < -32) {
                    if (next >= limit) {
                        return false;
                    }
                    if (lead >= -62) {
                        index = next + 1;
                        if (bytes[next] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                else if (lead < -16) {
                    // A three-byte lead with fewer than two bytes left goes to n6.a, and the input
                    // is valid only if that returns 0.
                    if (next >= limit - 1) {
                        return n6.a(next, limit, bytes) == 0;
                    }
                    final int third = next + 1;
                    final byte second = bytes[next];
                    // After an E0 lead the second byte must be at least 0xA0 (no overlong forms).
                    // After an ED lead it must be below 0xA0, which rejects surrogate code points.
                    if (second <= -65 && (lead != -32 || second >= -96) && (lead != -19 || second < -96)) {
                        index = third + 1;
                        if (bytes[third] <= -65) {
                            continue;
                        }
                    }
                    return false;
                }
                else {
                    if (next >= limit - 2) {
                        return n6.a(next, limit, bytes) == 0;
                    }
                    final int third = next + 1;
                    int second = bytes[next];
                    if (second <= -65) {
                        // Shifting the second byte by 112 and adding lead<<28 gives a value whose
                        // bits 30 and up are zero exactly for valid pairs. F0 needs a second byte
                        // of 0x90..0xBF, F1..F3 allow 0x80..0xBF, and F4 allows 0x80..0x8F. Leads
                        // F5 and above are rejected.
                        second += 112;
                        if (second + (lead << 28) >> 30 == 0) {
                            final int fourth = third + 1;
                            if (bytes[third] <= -65) {
                                next = fourth + 1;
                                if (bytes[fourth] <= -65) {
                                    index = next;
                                    continue;
                                }
                            }
                        }
                    }
                    return false;
                }
            }
            index = next;
        }
        return true;
    }

    public static Path linePath(final float startX, final float startY, final float endX, final float endY) {
        // Builds a fresh Path holding a single straight segment from start to end.
        final Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        return path;
    }

    @Override
    public om1[] f(final Uri uri, final Map map) {
        final int flags = com.google.android.gms.internal.ads.b_2.a;
        return this.createMigrations();
    }

    public om1[] createMigrations() {
        final AtomicInteger counter = ds.K;
        // Builds three new objects in a fixed order on each call, so callers never share an array.
        return new om1[] {
            new t1_2(), new u0_2(), new p1_2()
        };
    }

    @Override
    public t21 b(final o0_2 parameters) throws GeneralSecurityException {
        // The parameters are only cast, so a non-v21 argument throws ClassCastException. The
        // result is always new t21(null).
        final v21 keyParameters = (v21) parameters;
        return new t21(null);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is unchecked, so at runtime the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write "throw sneakyThrow(e)".
        throw (T) thrown;
    }
}
