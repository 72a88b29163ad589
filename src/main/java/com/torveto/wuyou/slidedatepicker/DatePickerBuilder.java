/*
 * Collects a FragmentManager, an initial date and up to two listeners, one of each type, and build
 * hands them all to a new SlideDatePicker. Each setter returns the builder for chaining. The
 * initial date defaults to the moment the builder was created.
 */
package com.torveto.wuyou.slidedatepicker;

import android.support.v4.app.FragmentManager;

import java.util.Date;

/**
 * Builds a date picker shown as a dialog fragment.
 */
public class DatePickerBuilder {

	private FragmentManager fragmentManager;
	private IOnDateSetListener dateSetListener;
	private DatePickListener pickListener;
	private Date initialDate = new Date();

	public DatePickerBuilder(FragmentManager fragmentManager) {
		this.fragmentManager = fragmentManager;
	}

	public DatePickerBuilder setListener(IOnDateSetListener listener) {
		dateSetListener = listener;
		return this;
	}

	public DatePickerBuilder setListener(DatePickListener listener) {
		pickListener = listener;
		return this;
	}

	/**
	 * A null date is accepted here; SlideDatePicker then opens on the current date.
	 */
	public DatePickerBuilder setInitialDate(Date date) {
		initialDate = date;
		return this;
	}

	public SlideDatePicker build() {
		return new SlideDatePicker(fragmentManager, initialDate, dateSetListener, pickListener);
	}
}
