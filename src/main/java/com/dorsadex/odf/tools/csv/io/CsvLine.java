/*
 * Holds one CSV row as a private list of strings, filled only by constructors, optionally trimming
 * each value (CsvContent trims its header row this way). Callers get copies through asArray,
 * asList and stream, so the stored list is not changed through them.
 */
package com.dorsadex.odf.tools.csv.io;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

/**
 * Line of the CSV.
 * Immutable by default.
 */
public final class CsvLine {
	
	/**
	 * Zero-length array shared by every empty line; toArray also uses it to get a correctly sized
	 * String[] when data is non-empty.
	 */
	private static final String[] EMPTY_LINE = new String[0];
	
	private final List<String> data = new ArrayList<>();
	
	CsvLine() {
	}

	CsvLine(final String[] values) {
		this(values, false);
	}

	/**
	 * With trimming, a null value throws NullPointerException from trim.
	 */
	CsvLine(final String[] values, boolean trimValues) {
		if (trimValues) {
			Arrays.stream(values).forEach(value -> data.add(value.trim()));
		} else {
			Collections.addAll(data, values);
		}
	}

	CsvLine(final Collection<String> values) {
		this(values, false);
	}

	CsvLine(final Collection<String> values, boolean trimValues) {
		Objects.requireNonNull(values);
		if (trimValues) {
			values.forEach(value -> data.add(value.trim()));
		} else {
			data.addAll(values);
		}
	}

	public String[] asArray() {
		return isEmpty() ?
				EMPTY_LINE :
				data.toArray(EMPTY_LINE);
	}

	/**
	 * Returns a fresh copy, so caller changes never reach this line's data.
	 */
	public List<String> asList() {
		return isEmpty() ?
				Collections.emptyList() :
				new ArrayList<>(data);
	}

	public Stream<String> stream() {
		return asList().stream();
	}

	public int size() {
		return data.size();
	}

	public boolean isEmpty() {
		return data.isEmpty();
	}

	@Override
	public boolean equals(final Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		final CsvLine csvLine = (CsvLine) o;

		// Lines are equal only when they hold the same values in the same order.
		return data.equals(csvLine.data);
	}

	@Override
	public int hashCode() {
		return data.hashCode();
	}

	@Override
	public String toString() {
		return "CsvLine{" +
				"data=" + data +
				'}';
	}

	public static CsvLine empty() {
		return new CsvLine();
	}
}
