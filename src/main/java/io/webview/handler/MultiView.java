/*
 * Base view that owns an ordered list of child views and mirrors that list in its root ViewGroup.
 * Adding a child first takes it out of any earlier parent, then inserts it in both the ViewGroup
 * and the list. Visibility, activation, detach, update and recycle calls run on the view itself
 * first and then on every child. Removing and clearing act on the ViewGroup and the list together,
 * and clearing recycles each child before emptying the list.
 */
package io.webview.handler;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import java.util.ArrayList;

public abstract class MultiView extends BaseView {

    /**
     * Kept in step with the root ViewGroup's views; the constructor creates it with capacity one.
     */
    public ArrayList<BaseView> children = null;

    protected MultiView(Context context) {
        super(context);
        children = new ArrayList<BaseView>(1);
    }

    public void removeChild(BaseView child) {
        // Does nothing when there is no root view yet, so the list keeps the child.
        if (rootView != null) {
            ((ViewGroup) rootView).removeView(child.getView());
            children.remove(child);
        }
    }

    public void addChild(BaseView child, int index) {

        ViewGroup.LayoutParams params = child.getView().getLayoutParams();

        if (params == null) {
            // A child that has no layout params fills its parent in both directions.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        addChildAt(child, index, params);
    }

    public void addChildAt(BaseView child, int index, ViewGroup.LayoutParams params) {
        if (rootView instanceof ViewGroup) {
            View childView = child.getView();
            ViewParent parent = childView.getParent();
            // A view that already has a parent cannot be added again, so it is detached first; it
            // is also dropped from this list so it is not listed twice.
            if (parent != null) {
                ((ViewGroup) parent).removeView(childView);
                children.remove(child);
            }
            ((ViewGroup) rootView).addView(childView, Math.min(index, ((ViewGroup) rootView).getChildCount()), params);

            // An out-of-range index appends the child at the end of the list
            if (index < 0 || index > children.size()) {
                index = children.size();
            }

            // Example: with two children and index 5, the view goes to position min(5, childCount)
            // and the list entry to position 2. Index -1 appends in both places, because addView
            // treats -1 as the end.
            children.add(index, child);
        }
    }

    public void addChild(BaseView child, ViewGroup.LayoutParams params) {
        addChildAt(child, -1, params);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        if (children != null) {
            for (BaseView child : children) {
                child.setVisible(visible);
            }
        }
    }

    @Override
    public void setActivated(boolean activated) {
        super.setActivated(activated);
        if (children != null) {
            for (BaseView child : children) {
                child.setActivated(activated);
            }
        }
    }

    public ViewGroup getViewGroup() {
        return (ViewGroup) rootView;
    }

    @Override
    protected void onDetach() {
        super.onDetach();
        for (BaseView child : children) {
            child.onDetach();
        }
    }

    public void removeAllChildren() {
        if (rootView != null) {
            ((ViewGroup) rootView).removeAllViews();
            clearChildren();
        }
    }

    public ArrayList<BaseView> getChildren() {
        return children;
    }

    @Override
    public boolean updateChildren() {
        boolean result = super.updateChildren();
        if (children != null) {
            for (BaseView child : children) {
                // The |= operator does not short-circuit, so every child is updated even after one
                // reports true.
                result |= child.updateChildren();
            }
        }
        return result;
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        clearChildren();
    }

    public void clearChildren() {

        // Children are recycled and the list is emptied even when there is no ViewGroup to empty.
        if (rootView instanceof ViewGroup && rootView != null) {
            ((ViewGroup) rootView).removeAllViews();
        }
        if (children != null) {
            for (BaseView child : children) {
                child.onRecycle();
            }
            children.clear();
        }
    }
}
