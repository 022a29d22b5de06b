/*
 * Looks up the card's icon include and its title once, at construction, and has no binding
 * variables, so data binding never has work to schedule for it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import app.R;

/**
 * The card row: an included icon part and the title. Binds no data; CardStoryViewHolder writes the
 * views by hand.
 */
public final class StoryCardBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final views.IncludedViewBinding mIcon;
    @androidx.annotation.NonNull
    public final TextView mTitle;

    public StoryCardBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The zero means the binding observes no fields.
        super(bindingComponent, root, 0);
        this.mIcon = views.IncludedViewBinding.bind(root.findViewById(R.id.card_icon));
        this.mTitle = root.findViewById(R.id.card_title);
        // Tags the root with this binding so that the binding can be found from the view.
        setRootTag(root);
    }

    @Override
    public boolean hasPendingBindings() {
        // Always false, because nothing here can become dirty.
        return false;
    }

    @Override
    public void executeBindings() {
    }
}
