package com.caltefen.fitpix.mediavault.ui.rx;

/** What RxBus carries to a BusCallback; no sender names a kind of event yet. */
public class BusEvent {
}
