// Stand-in for DynamicBox: wraps a view in a frame so a registered custom view (e.g. "no data") can replace it and be hidden again.
package mehdi.sakout.dynamicbox;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * Only custom views are supported. DynamicBox also has built-in loading, internet-off and
 * exception layouts, and these are absent here.
 */
public class DynamicBox {
    private final View target;
    private final FrameLayout frame;
    private final Map<String, View> customViews = new HashMap<>();

    public DynamicBox(Context context, View targetView) {
        target = targetView;
        frame = new FrameLayout(context);
        ViewGroup parent = (ViewGroup) targetView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(targetView);
            ViewGroup.LayoutParams lp = targetView.getLayoutParams();
            parent.removeView(targetView);
            parent.addView(frame, index, lp);
        }
        frame.addView(targetView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addCustomView(View customView, String tag) {
        customViews.put(tag, customView);
        customView.setVisibility(View.GONE);
        frame.addView(customView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCustomView(String tag) {
        for (Map.Entry<String, View> e : customViews.entrySet()) {
            e.getValue().setVisibility(e.getKey().equals(tag) ? View.VISIBLE : View.GONE);
        }
        target.setVisibility(View.GONE);
    }

    public void hideAll() {
        for (View v : customViews.values()) {
            v.setVisibility(View.GONE);
        }
        target.setVisibility(View.VISIBLE);
    }
}
