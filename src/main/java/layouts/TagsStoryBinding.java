/*
 * Pairs a tags row's root with the LinearLayout that holds its tag views; the caller finds both,
 * and they are stored unchanged.
 */
package layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A holder object for the tags row: its root and the container of its tag rows.
 */
public final class TagsStoryBinding {

    @NonNull
    public final View root;
    @NonNull
    public final LinearLayout tagsContainer;

    public TagsStoryBinding(@NonNull final View root, @NonNull final LinearLayout tagsContainer) {
        this.root = root;
        this.tagsContainer = tagsContainer;
    }
}
