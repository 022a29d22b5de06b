// Stand-in for an obfuscated row binding (pair_row): a is the root, b the text.
package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.annotation.NonNull;

public final class C_2 {

    @NonNull
    public final View a;
    @NonNull
    public final View b;

    public C_2(@NonNull final View a, @NonNull final View b) {
        this.a = a;
        this.b = b;
    }
}
