// Stand-in for the support-v4 Fragment (android.support.v4.app.Fragment), over the framework Fragment.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * The framework lifecycle calls the hooks that subclasses override under their short names;
 * subclasses that override the framework names directly work as well.
 */
public class m extends android.app.Fragment {

    /** onAttach(Activity). */
    public void x0(Activity activity) {
    }

    /** onAttach(Context). */
    public void y0(Context context) {
    }

    /** onCreate. */
    public void B0(Bundle savedInstanceState) {
    }

    /** onCreateView; no view by default. */
    public View F0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** onActivityCreated. */
    public void v0(Bundle savedInstanceState) {
    }

    /** onResume. */
    public void V0() {
    }

    /** onSaveInstanceState. */
    public void W0(Bundle outState) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        y0(context);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        x0(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        B0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return F0(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        v0(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        V0();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        W0(outState);
    }

    /** getActivity. */
    public Activity n() {
        return getActivity();
    }

    /** getResources. */
    public Resources K() {
        return getResources();
    }

    /** getArguments. */
    public Bundle t() {
        return getArguments();
    }

    /** setArguments. */
    public void K1(Bundle args) {
        setArguments(args);
    }

    /** getView. */
    public View X() {
        return getView();
    }

    /** getTag. */
    public String S() {
        return getTag();
    }

    /** getChildFragmentManager. */
    public r u() {
        return new r(getChildFragmentManager());
    }

    /** startActivity. */
    public void g2(Intent intent) {
        startActivity(intent);
    }

    /** setHasOptionsMenu. */
    public void P1(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    /** setRetainInstance. */
    public void Y1(boolean retain) {
        setRetainInstance(retain);
    }
}
