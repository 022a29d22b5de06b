/*
 * Collects small helpers. closeResource releases a resource according to its runtime type, and a
 * few static methods build strings or fill a map. e parses a serialized Tink XChaCha20-Poly1305
 * key into a Key, and accept logs how many messages a MessagesResponse carried. The class keeps no
 * fields, so each method works only on its arguments and on static calls.
 */
package app.media.util;

import aead.XChaCha20Poly1305Key;
import aead.XChaCha20Poly1305Parameters;
import aead.XChaCha20Poly1305Serialization;

import callbacks.ResultCallbacks;

import crypto.Key;

import keys.Bytes;
import keys.SecretBytes;

import logging.Logger;

import messaging.MessagesResponse;

import model.Record;

import proto.XChaCha20Poly1305KeyProto;

import reactive.Consumer;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.google.crypto.tink.internal.c_2;
import com.google.crypto.tink.internal.t_2;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.google.crypto.tink.shaded.protobuf.x_2;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class CloseableHelper implements ResultCallbacks.EmptyListener, Consumer, c_2.a_2 {
    /**
     * Closes, shuts down, recycles or releases the resource depending on its runtime type; a null
     * resource fails every instanceof test and ends in IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        } else if (resource instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService)resource;
            // The shared common pool is left running; only other executors are shut down.
            if (executor != ForkJoinPool.commonPool()) {
                boolean terminated = executor.isTerminated();
                if (!terminated) {
                    // shutdown stops new tasks from being accepted, then the loop waits in one-day
                    // slices until awaitTermination reports true.
                    executor.shutdown();
                    boolean interrupted = false;
                    while (!terminated) {
                        try {
                            terminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            // Only the first interrupt escalates to shutdownNow; later ones are
                            // swallowed and the wait continues, so the method does not return
                            // before the executor has terminated.
                            if (!interrupted) {
                                executor.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    // Catching InterruptedException cleared the thread's interrupt flag, so it is
                    // set again here for the caller to see.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            return;
        } else if (resource instanceof TypedArray) {
            ((TypedArray)resource).recycle();
            return;
        } else if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever)resource).release();
            return;
        } else if (!(resource instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm)resource).release();
    }

    /**
     * Appends the map's toString and then the char, and returns the builder's whole contents,
     * including text it held before, e.g. a builder holding "m=" with map {a=1} and ')' gives
     * "m={a=1})".
     */
    public static String appendMapAndChar(StringBuilder stringBuilderInstance, Map mapInstance, char charInstance) {
        stringBuilderInstance.append(mapInstance);
        stringBuilderInstance.append(charInstance);
        return stringBuilderInstance.toString();
    }

    /**
     * valueRight is autoboxed to Integer; if keyLeft equals keyRight, the second put replaces the
     * first value.
     */
    public static void putPair(HashMap mapInstance, String keyLeft, Integer valueLeft, int valueRight, String keyRight) {
        mapInstance.put(keyLeft, valueLeft);
        mapInstance.put(keyRight, valueRight);
    }

    /**
     * valueObj is appended through String.valueOf, so a null Record becomes the text null;
     * appendUri below treats a null Uri the same way.
     */
    public static String appendValue(String str, Record valueObj) {
        return new StringBuilder(str).append(valueObj).toString();
    }

    public static String appendUri(Uri u, String str) {
        return new StringBuilder(str).append(u).toString();
    }

    public static StringBuilder newStringBuilder(String str) {
        StringBuilder stringBuilderInstance = new StringBuilder();
        return stringBuilderInstance.append(str);
    }

    /**
     * Empty body: an empty result triggers no action.
     */
    @Override
    public void onEmpty() {
    }

    /**
     * A wrong type URL in tinkKey.a raises IllegalArgumentException, a proto version other than 0
     * raises GeneralSecurityException, the variant comes from tinkKey.e and the id requirement
     * comes from tinkKey.f.
     */
    @Override
    public Key e(t_2 tinkKey) throws GeneralSecurityException {
        if (!tinkKey.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        // An x_2 thrown during parsing is rethrown as GeneralSecurityException with a fixed
        // message.
        try {
            XChaCha20Poly1305KeyProto rawKey = XChaCha20Poly1305KeyProto.parseFrom(tinkKey.c, o_2.a());
            if (rawKey.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            XChaCha20Poly1305Parameters.Variant variant = XChaCha20Poly1305Serialization.toVariant(tinkKey.e);
            byte[] yKey = rawKey.getKeyValue().s();
            return XChaCha20Poly1305Key.create(variant, new SecretBytes(Bytes.copyFrom(yKey)), tinkKey.f);
        } catch (x_2 unused_ex) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    /**
     * The argument must be a MessagesResponse or the cast throws; only the size of its message
     * list is logged, e.g. 12 messages log "Successfully fetched 12 messages from backend".
     */
    @Override
    public void accept(Object parsedItems) {
        MessagesResponse response = (MessagesResponse)parsedItems;
        Locale locale = Locale.US;
        Logger.log("Successfully fetched " +
        response.getMessages().size() +
        " messages from backend");
    }
}
