import java.io.File;
import java.util.Arrays;

import com.dorsadex.odf.tools.csv.io.CsvColumnCase;
import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.odf.tools.csv.io.CsvReader;
import com.dorsadex.odf.tools.csv.io.CsvWriter;

/**
 * Reads the CSV file named by the first argument, with header names in the case named by the optional second
 * argument (lower, upper or keep), prints its records, then the content written back as CSV.
 */
public class CsvExample {

	public static void main(String[] args) {
		String label = args.length > 1 ? args[1] : CsvColumnCase.KEEP.getColumnCase();
		CsvColumnCase columnCase = Arrays.stream(CsvColumnCase.values())
				.filter(value -> value.getColumnCase().equals(label))
				.findFirst()
				.orElseThrow(() -> new IllegalArgumentException("Unknown column case: " + label));

		CsvContent content = new CsvReader(columnCase).read(new File(args[0]));
		content.getRecords().forEach(System.out::println);
		System.out.print(new CsvWriter().writeToString(content));
	}
}
