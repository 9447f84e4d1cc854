/*
 * main runs in a fixed order: the format table must be loaded before findFormat is asked, and the
 * same two estimates are written unchanged to each output file and read back for printing. The URL
 * part builds one MainApplicationCore on the code base and passes the settings from requestURL and
 * from requestURLUnsafe through printURLs, which looks up four application names in each.
 */
package example;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import nethome.ui.MainApplicationCore;
import option.jsgroup.estimate.Estimate;
import option.jsgroup.estimate.EstimateBuilder;
import option.jsgroup.estimate.EstimateFormatLibrary;
import option.jsgroup.estimate.EstimateFormatType;
import option.jsgroup.estimate.EstimateIO;
import option.jsgroup.server.JSGGenMaterialDefine;
import option.jsgroup.server.JSGKinoki3Define;
import option.jsgroup.server.JSGKiraraStageDefine;
import option.jsgroup.server.JSGMidteriorDefine;
import option.jsgroup.server.JSGUrlConfUtil;

/**
 * The README's example: writes estimates in the format that example/formats.csv picks for each
 * file's name, then asks the urlget server for its URL settings and prints the URLs they give.
 * Usage: JSGroupExample codeBase [file1 file2]
 */
public class JSGroupExample
{
	public static void main(String[] args) throws IOException
	{
		// args[0] is required: without it this throws ArrayIndexOutOfBoundsException, and a string
		// that is no URL throws MalformedURLException.
		URL codeBase = new URL(args[0]);
		// Both names are taken only when there are three or more arguments; with exactly two,
		// args[1] is ignored and the defaults are used.
		String[] files = (args.length >= 3 ? new String[]{args[1], args[2]}
				: new String[]{"target/tios-estimate.csv", "target/topics-estimate.csv"});

		EstimateFormatLibrary library = new EstimateFormatLibrary();
		// A relative path, so the program must run from the project root.
		try(InputStream is = new FileInputStream("example/formats.csv")){
			library.loadLibrary(is);
		}
		List<Estimate> estimates = Arrays.asList(
				new EstimateBuilder().code("A01").name("石膏ボード 9.5mm").quantity(20).price(600).amount(12000)
						.genbaName("山田邸").orderNo("R-1").getResult(),
				new EstimateBuilder().code("B02").name("断熱材 \"高性能\"").quantity(5).price(3000).amount(15000)
						.genbaName("山田邸").orderNo("R-1").getResult());
		EstimateIO io = new EstimateIO();
		for(String name : files){
			File file = new File(name);
			// Only the base name is matched, e.g. target/tios-estimate.csv is looked up as
			// tios-estimate.csv.
			EstimateFormatType format = library.findFormat(file.getName());
			// FileOutputStream truncates an existing file and fails if the target folder is
			// missing.
			try(OutputStream os = new FileOutputStream(file)){
				io.write(estimates, os, format);
			}
			System.out.println("wrote " + file + " as " + format + ":");
			// Decoded with the encoding EstimateIO reports, so the echoed text shows the
			// characters that were written.
			System.out.print(new String(Files.readAllBytes(file.toPath()), io.getEncode()));
		}

		MainApplicationCore core = new MainApplicationCore(codeBase);
		printURLs("through the core", JSGUrlConfUtil.requestURL(core, JSGUrlConfUtil.URL_GET_SERVLET), codeBase);
		printURLs("directly", JSGUrlConfUtil.requestURLUnsafe(core), codeBase);
		System.out.println("urlget servlet: " + JSGUrlConfUtil.createURL(codeBase));
	}

	private static void printURLs(String way, Map<String, String> settings, URL codeBase)
	{
		// A null result, as a failed request gives, prints as none.
		System.out.println("settings asked " + way + ": " + (settings == null ? "none" : settings.size()));
		for(String app : new String[]{JSGGenMaterialDefine.APP_NAME, JSGKinoki3Define.APP_NAME,
				JSGKiraraStageDefine.APP_NAME, JSGMidteriorDefine.APP_NAME}){
			System.out.println("  " + app + ": " + JSGUrlConfUtil.findURL(codeBase, settings, app));
		}
	}
}
