/*
 * View binding for error_state: inflate() inflates the layout, finds statusView once and keeps
 * both in final fields. The constructor is private, so inflate() is the only way to create one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bravevan.myapplication.R;

/**
 * Binds error_state.xml: its root and the status view that shows the error state.
 */
public final class ErrorStateBinding {
    public final View rootView;

    public final TextView statusView;

    private ErrorStateBinding(View rootView, TextView statusView) {
        this.rootView = rootView;
        this.statusView = statusView;
    }

    /**
     * If attachToParent is true, inflate returns parent, so rootView is the parent. findViewById
     * returns null when the statusView id is missing.
     */
    public static ErrorStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_state, parent, attachToParent);
        return new ErrorStateBinding(root, root.findViewById(R.id.statusView));
    }
}
