package com.dorsadex.odf.tools.csv.io;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVRecord;
import org.apache.commons.io.input.BOMInputStream;

/**
 * Reader for csv inputs.
 * IOExceptions from reading will be wrapped into IllegalStateException.
 */
public final class CsvReader {
	
	/**
	 * Case of the column header names after reading.
	 */
	private final CsvColumnCase columnCase;
	
	/**
	 * Constructs reader which keeps column header names unchanged.
	 */
	public CsvReader() {
		this(CsvColumnCase.KEEP);
	}
	
	/**
	 * Constructs reader which puts column header names into provided case.
	 *
	 * @param columnCase case of the column header names after reading.
	 */
	public CsvReader(CsvColumnCase columnCase) {
		this.columnCase = columnCase;
	}
	
	/**
	 * Reads CSV content from provided input stream.
	 *
	 * @param input input stream.
	 * @return CSV content.
	 * @throws IllegalStateException if any IOException occurred during reading.
	 */
	public CsvContent read(InputStream input) {
		// BOMInputStream drops a leading byte order mark, which would otherwise end up in the
		// first header name. Closing the reader also closes the caller's stream.
		try (Reader reader = new InputStreamReader(new BOMInputStream(input), StandardCharsets.UTF_8)) {
			// The parser treats no record as a header; CsvContent takes the first record as the
			// header. A row width mismatch throws IllegalArgumentException, which is not wrapped
			// here.
			Iterable<CSVRecord> records = CSVFormat.DEFAULT.parse(reader);
			List<List<String>> lines = toLines(records);
			if (!lines.isEmpty()) {
				lines.get(0).replaceAll(this::toColumnCase);
			}
			return new CsvContent(lines);
		} catch (IOException e) {
			throw new IllegalStateException("Unable to read CSV data from input stream.", e);
		}
	}
	
	/**
	 * Reads CSV content from provided file.
	 *
	 * @param file file which should be read.
	 * @return CSV content.
	 * @throws IllegalStateException if the file could not be read.
	 */
	public CsvContent read(File file) {
		try (InputStream input = new FileInputStream(file)) {
			return read(input);
		} catch (IOException | IllegalStateException e) {
			throw new IllegalStateException(String.format("Unable to read CSV file '%s'.", file), e);
		}
	}
	
	/**
	 * Reads CSV content from provided input string.
	 *
	 * @param string input string.
	 * @return CSV content.
	 * @throws IllegalStateException if the string could not be read.
	 */
	@SuppressWarnings("unused")
	public CsvContent read(String string) {
		try (InputStream input = new ByteArrayInputStream(string.getBytes(StandardCharsets.UTF_8))) {
			return read(input);
		} catch (IOException | IllegalStateException e) {
			// The message embeds the whole input string.
			throw new IllegalStateException(String.format("Unable to read CSV data from string '%s'.", string), e);
		}
	}
	
	/**
	 * Puts column header name into the case of this reader.
	 *
	 * @param name column header name.
	 * @return column header name in the case of this reader.
	 */
	private String toColumnCase(String name) {
		switch (columnCase) {
			case LOWER:
				return name.toLowerCase(Locale.ROOT);
			case UPPER:
				return name.toUpperCase(Locale.ROOT);
			default:
				return name;
		}
	}
	
	/**
	 * Converts data from CSV records to CSV content lines.
	 *
	 * @param records data from CSV records.
	 * @return CSV content lines.
	 */
	private static List<List<String>> toLines(Iterable<CSVRecord> records) {
		List<List<String>> lines = new ArrayList<>();
		for (CSVRecord record : records) {
			List<String> line = new ArrayList<>(record.size());
			
			for (String value : record) {
				line.add(value);
			}
			
			lines.add(line);
		}
		return lines;
	}
}
