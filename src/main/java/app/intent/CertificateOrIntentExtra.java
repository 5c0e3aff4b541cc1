/*
 * The three Object fields change type with kind, so each kind must be built with matching
 * arguments, or invoke fails with ClassCastException. invoke returns either the extra's value or a
 * List of certificates, so callers must cast the result according to the kind they chose. Both
 * certificate paths use the pinner's CertificateChainCleaner.
 */
package app.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;

import checks.ObjectChecks;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import kotlin.jvm.internal.Lambda;

import okhttp3.internal.tls.CertificateChainCleaner;

import java.lang.ref.WeakReference;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0 reads a string extra from the activity's intent, falling back to a default;
 * the other kinds resolve a certificate chain.
 */
public final class CertificateOrIntentExtra extends Lambda
	implements Function0 {
	public final int kind;

	public final Object owner;
	public final Object fallback;
	public final Object key;

	public CertificateOrIntentExtra(Object owner, Object fallback, Object key,
	                                int kind) {
		super(0);
		this.kind = kind;
		this.owner = owner;
		this.fallback = fallback;
		this.key = key;
	}

	/**
	 * Kind 1 takes owner as a CertificatePinner, fallback as the chain and key as a String name. Other
	 * kinds take fallback as a Handshake and key as an Address.
	 */
	public final List getCertificates() throws javax.net.ssl.SSLPeerUnverifiedException {
		int kind = this.kind;

		Object key = this.key;
		Object fallback = this.fallback;
		Object owner = this.owner;

		List certificates;

		switch (kind) {
			case 1:
				// Without a cleaner the chain is used as given; with one, a null cleaned result
				// also falls back to the original chain.
				CertificateChainCleaner cache = ((CertificatePinner) owner).getCertificateChainCleaner$okhttp();

				List cleaned;
				if (cache == null) {
					cleaned = null;
				} else {
					List chain = (List) fallback;
					cleaned = cache.clean(chain, (String) key);
				}
				Iterable source = (Iterable) (cleaned == null ? (List) fallback : cleaned);
				// collectionSizeOrDefault uses the source's size when it is a Collection and 10
				// otherwise, and serves only as the initial capacity.
				ArrayList converted = new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10));

				for (Object obj : source) {
					// Every element must be an X509Certificate, or the cast throws
					// ClassCastException.
					converted.add((X509Certificate) (Certificate) obj);
				}

				certificates = converted;
				break;

			default:
				CertificateChainCleaner checkedCache = ((CertificatePinner) owner).getCertificateChainCleaner$okhttp();
				ObjectChecks.checkNotNull(checkedCache);
				List peerCertificates = ((Handshake) fallback).peerCertificates();
				Address request = (Address) key;
				// The handshake's peer certificates are cleaned for the host of the address URL
				// and returned without conversion.
				certificates = checkedCache.clean(peerCertificates, request.url().host());
				break;
		}

		return certificates;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0: {
				Activity activity = new WeakReference<>((Activity) this.owner).get();
				Object key = this.key;
				Object fallback = this.fallback;
				if (activity != null) {
					String name = (String) key;
					try {
						Intent intent = activity.getIntent();
						BaseBundle extras;
						Object extra;
						if (intent != null && (extras = intent.getExtras()) != null) {
							extra = extras.get(name);
						} else {
							extra = null;
						}
						// A missing extra and an extra of a non-String type are handled alike:
						// both fall back to the default.
						if (!(extra instanceof String)) {
							extra = fallback;
						}
						if (extra == null) {
							throw new IllegalArgumentException(name.toString());
						}
						fallback = extra;
					} catch (Exception e) {
						if (fallback == null) {
							throw new IllegalArgumentException(name.toString());
						}
					}
				} else {
					String name = (String) key;
					if (fallback == null) {
						throw new IllegalArgumentException(name.toString());
					}
				}
				return fallback;
			}
			case 1:
				return this.certificatesOrThrow();
			default:
				return this.certificatesOrThrow();
		}
	}

	/** getCertificates for invoke(), which can declare no checked exception. */
	private List certificatesOrThrow() {
		try {
			return this.getCertificates();
		} catch (javax.net.ssl.SSLPeerUnverifiedException e) {
			throw new IllegalStateException(e);
		}
	}
}
