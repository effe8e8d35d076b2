/*
 * Receives bus events for one fragment, which it keeps both as a direct field and through a weak
 * reference; accept reads the fragment back from that reference.
 */
package com.caltefen.fitpix.mediavault.ui.rx;

import com.caltefen.fitpix.mediavault.ui.BaseFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.ref.WeakReference;

public class BusCallback implements Consumer<BusEvent> {

    private WeakReference<BaseFragment> fragmentReference;
    private BaseFragment fragment;

    public BusCallback(BaseFragment fragment) {
        fragmentReference = new WeakReference<>(fragment);
        this.fragment = fragment;
    }

    @Override
    public void accept(BusEvent event) throws Throwable {
        BaseFragment baseFragment = fragmentReference.get();
    }
}
