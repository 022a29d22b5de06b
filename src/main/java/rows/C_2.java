package rows;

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
