/*
 * View binding for app_config; only inflate() creates it, and it resolves statusView once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.bravevan.myapplication.R;

/**
 * Binds app_config.xml: its root and the status view that shows the error state.
 */
public final class AppConfig {
    public final View rootView;

    public final TextView statusView;

    private AppConfig(View rootView, TextView statusView) {
        this.rootView = rootView;
        this.statusView = statusView;
    }

    /**
     * With attachToParent true, inflate returns parent, so rootView is the parent and the lookup
     * searches it. A missing id leaves statusView null.
     */
    public static AppConfig inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_config, parent, attachToParent);
        return new AppConfig(root, root.findViewById(R.id.statusView));
    }
}
