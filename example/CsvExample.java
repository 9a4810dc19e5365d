import java.io.File;

import com.dorsadex.odf.tools.csv.io.CsvContent;
import com.dorsadex.odf.tools.csv.io.CsvReader;
import com.dorsadex.odf.tools.csv.io.CsvWriter;

/**
 * Reads the CSV file named by the first argument, prints its records, then the content written back as CSV.
 */
public class CsvExample {

	public static void main(String[] args) {
		CsvContent content = new CsvReader().read(new File(args[0]));
		content.getRecords().forEach(System.out::println);
		System.out.print(new CsvWriter().writeToString(content));
	}
}
