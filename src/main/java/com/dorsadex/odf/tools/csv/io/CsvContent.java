package com.dorsadex.odf.tools.csv.io;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Immutable csv content.
 * Consists of header line and data lines.
 */
public final class CsvContent {

	/**
	 * Header line for this CSV content.
	 */
	private final CsvLine headers;

	/**
	 * Non header data lines.
	 */
	private final List<CsvLine> data = new ArrayList<>();

	CsvContent() {
		this.headers = CsvLine.empty();
	}

	/**
	 * Constructs CSV content from lines.
	 *
	 * @param lines lines to be used as content.
	 */
	public CsvContent(final Collection<? extends Collection<String>> lines) {
		if (lines.isEmpty()) {
			this.headers = CsvLine.empty();
		} else {
			// Works on a copy so that remove(0) leaves the caller's collection unchanged.
			final List<? extends Collection<String>> linesCopy = new ArrayList<>(lines);
			// The first line becomes the header and its values are trimmed. Data values are stored
			// as given.
			this.headers = new CsvLine(linesCopy.remove(0), true);

			for (final Collection<String> line : linesCopy) {
				// Every data row must be exactly as wide as the header, because getRecords indexes
				// header names by value position.
				if (line.size() != headers.size()) {
					throw new IllegalArgumentException(
							String.format("Row have %s columns, but header row have %s", line.size(), headers.size())
					);
				}

				this.data.add(new CsvLine(line));
			}
		}
	}

	/**
	 * Constructs CSV content from header line and data lines.
	 *
	 * @param headers header line for CSV content.
	 * @param lines   data lines for CSV content.
	 */
	public CsvContent(final List<String> headers, final List<? extends List<String>> lines) {
		this.headers = new CsvLine(headers, true);

		for (final List<String> line : lines) {
			if (line.size() != this.headers.size()) {
				throw new IllegalArgumentException(
						String.format("Row have %s columns, but header row have %s", line.size(), headers.size())
				);
			}

			this.data.add(new CsvLine(line));
		}
	}

	public CsvLine getHeaders() {
		return headers;
	}

	/**
	 * Returns directly stored data CSV lines, without header line.
	 * Modification is not allowed.
	 *
	 * @return directly stored data CSV lines, without header line.
	 */
	public List<CsvLine> getData() {
		return Collections.unmodifiableList(data);
	}

	/**
	 * Returns CSV records (header associated with value) if CSV content considered as two dimensional data structure.
	 * Each record represented as map, where key is header and value is line value.
	 *
	 * @return records for two dimensional data structure.
	 * @see #getRecords(int, int)
	 */
	public List<Map<String, String>> getRecords() {
		return getRecords(0, Integer.MAX_VALUE);
	}

	/**
	 * Returns selected CSV records (header associated with value) if CSV content considered as two dimensional data structure.
	 * Each record represented as map, where key is header and value is line value.
	 * Line indexes refer to data lines only, the header line is not counted.
	 * Parameters [startIndex, endIndex] will be truncated to fit [0, number of data lines - 1].
	 *
	 * @param startIndex index of first data line to be included in records.
	 * @param endIndex   index of last data line (inclusive) to be included in records.
	 * @return records for selected lines.
	 */
	public List<Map<String, String>> getRecords(int startIndex, int endIndex) {
		// An empty result is immutable; a non-empty result is a new mutable list.
		if (data.isEmpty()) {
			return Collections.emptyList();
		} else {
			int start = Math.max(startIndex, 0);
			// Indexes are clamped. With 5 data lines, (-3, 10) gives 0..4 and (3, 1) gives 3..3.
			// (7, 9) gives start 7 and end 4, so the result is empty.
			int end = Math.min(Math.max(endIndex, start), data.size() - 1);

			final List<Map<String, String>> records = new ArrayList<>();
			final String[] headersArr = headers.asArray();

			for (int i = start; i <= end; i++) {
				// Keeps header order. Duplicate header names share one key, so the value from the
				// later column wins.
				final Map<String, String> record = new LinkedHashMap<>();
				final String[] values = data.get(i).asArray();

				for (int j = 0; j < values.length; j++) {
					record.put(headersArr[j], values[j]);
				}

				records.add(record);
			}

			return records;
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o == null || getClass() != o.getClass()) {
			return false;
		} else {
			CsvContent that = (CsvContent) o;
			if (!headers.equals(that.headers)) {
				return false;
			}

			return data.equals(that.data);
		}
	}

	@Override
	public int hashCode() {
		int result = headers.hashCode();
		// Combines the same two fields that equals compares, so equal contents hash alike.
		result = 31 * result + data.hashCode();
		return result;
	}

	@Override
	public String toString() {
		// Shows only the number of data lines, to keep the output short.
		return "CsvContent{" +
				"headers=" + headers +
				", data=" + data.size() +
				'}';
	}

	/**
	 * Returns empty content with empty header line and empty data lines.
	 *
	 * @return empty content.
	 */
	public static CsvContent empty() {
		return new CsvContent();
	}
}
