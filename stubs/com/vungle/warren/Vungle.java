// Stand-in for the Vungle SDK: the ad network is not here (see README).
package com.vungle.warren;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vungle.warren.error.VungleException;

import java.util.HashSet;
import java.util.Set;

/** Every callback is posted to the main looper. An id is known when it holds only letters, digits and '-'. */
public final class Vungle {
    static Context context;
    static boolean initialised;
    /** Loaded ads: a placement id, or for a banner the id and its size. */
    static final Set<String> loaded = new HashSet<>();

    private Vungle() {
    }

    static boolean known(String id) {
        return id != null && id.matches("[A-Za-z0-9-]+");
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Begins a new session: loaded ads are forgotten, and the SDK is initialised when the result runs. */
    public static void init(final String appId, Context appContext, final InitCallback callback) {
        context = appContext;
        initialised = false;
        loaded.clear();
        post(() -> {
            // Success here rests only on the id's characters, where the SDK checks the id with its
            // servers.
            if (known(appId)) {
                initialised = true;
                callback.onSuccess();
            } else {
                callback.onError(new VungleException("unknown app id " + appId));
            }
        });
    }

    public static boolean canPlayAd(String placementId) {
        return loaded.contains(placementId);
    }

    public static void loadAd(String placementId, LoadAdCallback callback) {
        load(placementId, placementId, callback);
    }

    static void load(final String key, final String placementId, final LoadAdCallback callback) {
        post(() -> {
            if (!initialised) {
                callback.onError(placementId, new VungleException("Vungle is not initialised"));
            } else if (!known(placementId)) {
                callback.onError(placementId, new VungleException("unknown placement " + placementId));
            } else {
                loaded.add(key);
                callback.onAdLoad(placementId);
            }
        });
    }

    /** Uses up the loaded ad: onAdStart, then onAdEnd as a completed view; onError when none is loaded. */
    public static void playAd(final String placementId, AdConfig settings, final PlayAdCallback callback) {
        final boolean had = loaded.remove(placementId);
        post(() -> {
            if (had) {
                callback.onAdStart(placementId);
                // This stub always reports a completed view with no click; the SDK reports what
                // the viewer actually did.
                callback.onAdEnd(placementId, true, false);
            } else {
                callback.onError(placementId, new VungleException("no ad loaded for " + placementId));
            }
        });
    }
}
