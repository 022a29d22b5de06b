package rows;

import android.view.View;

import androidx.annotation.NonNull;

public final class aw {

    @NonNull
    public final View a;
    @NonNull
    public final View b;

    public aw(@NonNull final View a, @NonNull final View b) {
        this.a = a;
        this.b = b;
    }
}
