package com.dorsadex.odf.tools.csv.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

/**
 * Writer for csv content.
 * IOExceptions from writing will be wrapped into IllegalStateException.
 */
@SuppressWarnings("unused")
public final class CsvWriter {
	
	/**
	 * Writes CSV content to provided file, in UTF-8 as CsvReader reads it.
	 *
	 * @param csvContent CSV content to be written.
	 * @param file       file which should be used for writing.
	 * @throws IllegalStateException if the file could not be written.
	 */
	public void writeFile(CsvContent csvContent, File file) {
		try (Writer fileWriter = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			write(csvContent, fileWriter);
		} catch (IOException | IllegalStateException e) {
			throw new IllegalStateException(String.format("Unable to write CSV file '%s'.", file), e);
		}
	}
	
	/**
	 * Writes CSV content and returns output as string.
	 *
	 * @param csvContent CSV content to be written.
	 * @return written string.
	 * @throws IllegalStateException if any IOException occurred.
	 */
	public String writeToString(CsvContent csvContent) {
		try (StringWriter stringWriter = new StringWriter()) {
			write(csvContent, stringWriter);
			// Read after write returns; a StringWriter stays readable after it is closed.
			return stringWriter.toString();
		} catch (IOException e) {
			// Reached only through close(), which declares IOException; write wraps its own
			// failures.
			throw new IllegalStateException("Unable to write CSV data", e);
		}
	}
	
	/**
	 * Writes CSV content using provided output writer.
	 * The writer is closed together with the CSV printer.
	 *
	 * @param csvContent CSV content to be written.
	 * @param writer     writer to be used.
	 * @throws IllegalStateException if any IOException occurred.
	 */
	public void write(CsvContent csvContent, Writer writer) {
		// The header line is printed by the format, ahead of the data records.
		CSVFormat format = CSVFormat.DEFAULT.withHeader(csvContent.getHeaders().asArray());
		
		// Closing the printer also closes the given writer, so nothing more can be written to it
		// afterwards.
		try (CSVPrinter csvPrinter = new CSVPrinter(writer, format)) {
			List<String[]> records = csvContent.getData().stream()
					.map(CsvLine::asArray)
					.collect(Collectors.toList());
			csvPrinter.printRecords(records);
		} catch (IOException e) {
			throw new IllegalStateException("Unable to write CSV data", e);
		}
	}
	
}
