/*
 * Stand-in for the hosted spreadsheet service behind svServerPaths.SERVERCALLBACK_API, which can't
 * be had here. It holds sheets in memory by book and sheet, columns in the order first written,
 * and keeps uploaded files in a folder of its own. It takes the forms that svMobileServer posts:
 * action get, update (update-or-insert) or add (a row with uploaded files), and queries of
 * column=value and column<>value terms joined by "and", values bare or in double quotes.
 * Run alone: java stubs/svSheetServer.java PORT
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class svSheetServer {

	/** The folder that holds the uploaded files. */
	public final File gFolder;
	final HttpServer gServer;
	final Map<String, List<String>> gColumns = new HashMap<>();
	final Map<String, List<Map<String, String>>> gRows = new HashMap<>();

	public svSheetServer(int pPort) throws IOException {
		gFolder = Files.createTempDirectory("sheets").toFile();
		gServer = HttpServer.create(new InetSocketAddress("127.0.0.1", pPort), 0);
		gServer.createContext("/", this::handle);
		gServer.start();
	}

	public static void main(String[] args) throws IOException {
		svSheetServer lServer = new svSheetServer(Integer.parseInt(args[0]));
		System.out.println("Sheet server on http://127.0.0.1:" + lServer.getPort() + "/exec, files in " + lServer.gFolder);
	}

	public int getPort() {
		return gServer.getAddress().getPort();
	}

	public void stop() {
		gServer.stop(0);
	}

	private void handle(HttpExchange pExchange) throws IOException {
		Map<String, List<String>> lForm = new HashMap<>();
		for (String lField : new String(pExchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] lPair = lField.split("=", 2);
			lForm.computeIfAbsent(lPair[0], k -> new ArrayList<>()).add(URLDecoder.decode(lPair.length > 1 ? lPair[1] : "", StandardCharsets.UTF_8));
		}
		String lKey = field(lForm, "book") + "/" + field(lForm, "sheet");
		List<String> lColumns = gColumns.computeIfAbsent(lKey, k -> new ArrayList<>());
		List<Map<String, String>> lRows = gRows.computeIfAbsent(lKey, k -> new ArrayList<>());
		String lAction = field(lForm, "action");
		if (!List.of("get", "update", "add").contains(lAction)) {
			answer(pExchange, 400, "status=-1");
			return;
		}
		List<Map<String, String>> lFound = new ArrayList<>();
		for (Map<String, String> lRow : lRows) {
			if (!lAction.equals("add") && matches(lRow, field(lForm, "query"))) lFound.add(lRow);
		}
		if (lAction.equals("add") || (lAction.equals("update") && lFound.isEmpty())) {
			lFound.add(new HashMap<>());
			lRows.add(lFound.get(0));
		}
		List<String> lCols = lForm.computeIfAbsent("col", k -> new ArrayList<>());
		List<String> lValues = lForm.computeIfAbsent("value", k -> new ArrayList<>());
		List<String> lKeys = lForm.getOrDefault("filekey", List.of());
		String lName = new File(field(lForm, "name")).getName();
		for (int i = 0; i < lKeys.size(); i++) {
			File lFile = new File(gFolder, lName);
			for (int n = 1; lFile.exists(); n++) lFile = new File(gFolder, lName + "-" + n);
			Files.write(lFile.toPath(), Base64.getDecoder().decode(lForm.get("file").get(i)));
			lCols.add(lKeys.get(i));
			lValues.add(lFile.getName());
		}
		for (Map<String, String> lRow : lFound) {
			for (int i = 0; i < lCols.size(); i++) {
				if (!lColumns.contains(lCols.get(i))) lColumns.add(lCols.get(i));
				lRow.put(lCols.get(i), lValues.get(i));
			}
		}
		StringBuilder lAnswer = new StringBuilder("status=" + (lFound.isEmpty() ? 2 : 1));
		if (!lFound.isEmpty()) {
			for (String lColumn : lColumns) lAnswer.append("&col=").append(URLEncoder.encode(lColumn, StandardCharsets.UTF_8));
			for (Map<String, String> lRow : lAction.equals("get") ? lFound : lFound.subList(0, 1)) {
				for (String lColumn : lColumns) lAnswer.append("&value=").append(URLEncoder.encode(lRow.getOrDefault(lColumn, ""), StandardCharsets.UTF_8));
			}
		}
		answer(pExchange, 200, lAnswer.toString());
	}

	/** True when pRow meets every term of pQuery; an empty query matches every row. */
	static boolean matches(Map<String, String> pRow, String pQuery) {
		if (pQuery.isBlank()) return true;
		for (String lTerm : pQuery.trim().split("(?i)\\s+and\\s+")) {
			boolean lNot = lTerm.contains("<>");
			String[] lPair = lTerm.split(lNot ? "<>" : "=", 2);
			String lValue = lPair[1].trim().replaceAll("^\"(.*)\"$", "$1");
			if (lValue.equals(pRow.getOrDefault(lPair[0].trim(), "")) == lNot) return false;
		}
		return true;
	}

	private static String field(Map<String, List<String>> pForm, String pName) {
		return pForm.getOrDefault(pName, List.of("")).get(0);
	}

	private static void answer(HttpExchange pExchange, int pCode, String pText) throws IOException {
		byte[] lBytes = pText.getBytes(StandardCharsets.UTF_8);
		pExchange.sendResponseHeaders(pCode, lBytes.length);
		try (OutputStream lOut = pExchange.getResponseBody()) {
			lOut.write(lBytes);
		}
	}
}
