/*
 * Starts one urlget server on a free loopback port for all tests, fed from a temporary properties
 * file, and a MainApplicationCore pointing at it. The pure helpers findURL and createURL are
 * checked with hand-made URLs and maps; the request tests expect exactly the entries in mMatching
 * back, and null when no server listens.
 */
package option.jsgroup.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import nethome.ui.MainApplicationCore;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.sun.net.httpserver.HttpServer;

import stub.urlget.UrlGetServer;

public class JSGUrlConfUtilTest
{
	/**
	 * A regex the server matches against the whole key, so other.kinoki3 is left out.
	 */
	private static final String FILTER = "jsgroup\\.servlet\\.url\\..*";

	private static HttpServer mServer;
	private static MainApplicationCore mCore;
	/**
	 * Expected answer of the server, filled in startServer and read by the request tests.
	 */
	private static Map<String, String> mMatching = new HashMap<String, String>();

	@BeforeAll
	public static void startServer(@TempDir Path dir) throws IOException
	{
		mMatching.put("jsgroup.servlet.url.local.judge", "localhost|127\\.0\\.0\\.1");
		mMatching.put("jsgroup.servlet.url.local.kinoki3", "/kinoki3/");
		Path file = dir.resolve("urlget.properties");
		// The file holds doubled backslashes because Properties.load turns \\ into \, giving the
		// same localhost|127\.0\.0\.1 that mMatching holds.
		Files.write(file, Arrays.asList("jsgroup.servlet.url.local.judge=localhost|127\\\\.0\\\\.0\\\\.1",
				"jsgroup.servlet.url.local.kinoki3=/kinoki3/", "other.kinoki3=/other/"));
		// Port 0 takes a free port; the file is read here once, so removing the temporary folder
		// after all tests does no harm.
		mServer = UrlGetServer.start(0, file.toFile());
		mCore = new MainApplicationCore(new URL("http://localhost:" + mServer.getAddress().getPort() + "/"));
	}

	@AfterAll
	public static void stopServer()
	{
		mServer.stop(0);
	}

	@Test
	public void findsUrlOfSectionMatchingHostElseDefault() throws IOException
	{
		// A copy, so the extra keys stay out of mMatching.
		Map<String, String> settings = new HashMap<String, String>(mMatching);
		settings.put("jsgroup.servlet.url.local.kirarastage", "http://stage.example.com/kirarastage/");
		settings.put("jsgroup.servlet.url.local.genmaterial", "https://secure.example.com/genmaterial/");
		settings.put("jsgroup.servlet.url.default.kinoki3", "http://www.example.com/kinoki3/");
		URL local = new URL("http://localhost:8080/app/");
		// Host localhost matches the local judge regex, and the relative /kinoki3/ replaces the
		// path /app/ of the code base.
		assertEquals("http://localhost:8080/kinoki3/", JSGUrlConfUtil.findURL(local, settings, "kinoki3"));
		assertEquals("http://stage.example.com/kirarastage/", JSGUrlConfUtil.findURL(local, settings, "kirarastage"));
		assertEquals("https://secure.example.com/genmaterial/", JSGUrlConfUtil.findURL(local, settings, "genmaterial"));
		assertEquals("http://www.example.com/kinoki3/",
				JSGUrlConfUtil.findURL(new URL("http://www.example.org/"), settings, "kinoki3"));
		// No key names midterior in either section.
		assertNull(JSGUrlConfUtil.findURL(local, settings, "midterior"));
		assertNull(JSGUrlConfUtil.findURL(null, settings, "kinoki3"));
		assertNull(JSGUrlConfUtil.findURL(local, null, "kinoki3"));
		assertNull(JSGUrlConfUtil.findURL(local, Collections.emptyMap(), "kinoki3"));
		assertNull(JSGUrlConfUtil.findURL(local, settings, null));
		assertNull(JSGUrlConfUtil.findURL(local, settings, ""));
	}

	@Test
	public void createsUrlOfServletWithPortUnless80() throws IOException
	{
		// Port 80 is left out and the code base path /app/ is replaced by /urlget.
		assertEquals("http://localhost/urlget", JSGUrlConfUtil.createURL(new URL("http://localhost:80/app/")));
		assertEquals("http://localhost:8080/urlget", JSGUrlConfUtil.createURL(new URL("http://localhost:8080/app/")));
	}

	@Test
	public void requestsSettingsThroughCore()
	{
		Map<String, String> settings = JSGUrlConfUtil.requestURL(mCore, JSGUrlConfUtil.URL_GET_SERVLET, FILTER);
		assertEquals(mMatching, settings);
		assertEquals(mCore.getCodeBase() + "kinoki3/", JSGUrlConfUtil.findURL(mCore.getCodeBase(), settings, "kinoki3"));
	}

	@Test
	public void requestsSettingsDirectly()
	{
		assertEquals(mMatching, JSGUrlConfUtil.requestURLUnsafe(mCore, JSGUrlConfUtil.URL_GET_SERVLET, FILTER));
	}

	@Test
	public void requestsReturnNullWhenNothingListens() throws IOException
	{
		int port;
		// Binds a free loopback port and closes it at once, so the core points at a port this test
		// leaves unused.
		try(ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())){
			port = socket.getLocalPort();
		}
		MainApplicationCore core = new MainApplicationCore(new URL("http://localhost:" + port + "/"));
		assertNull(JSGUrlConfUtil.requestURL(core, JSGUrlConfUtil.URL_GET_SERVLET, FILTER));
		assertNull(JSGUrlConfUtil.requestURLUnsafe(core, JSGUrlConfUtil.URL_GET_SERVLET, FILTER));
	}
}
