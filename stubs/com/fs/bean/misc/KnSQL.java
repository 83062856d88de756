// Stand-in for the bean framework's SQL builder (the framework is not here): each ?name in the
// text is bound as a JDBC parameter, and the Informix-only syntax the library writes is turned
// into H2's before the statement runs.
package com.fs.bean.misc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KnSQL {
	private static final Pattern PARAMETER = Pattern.compile("\\?(\\w+)");
	private static final Pattern CROSS_DATABASE = Pattern.compile("(\\w+)@\\w+:(\\w+)");
	private static final Pattern UNIQUE = Pattern.compile("(?i)\\bselect\\s+unique\\b");
	private static final Pattern INTO_TEMP = Pattern.compile("(?is)^\\s*(select\\b.*?)\\s*into\\s+temp\\s+(\\w+)\\s+with\\s+no\\s+log\\s*$");

	private final StringBuilder text = new StringBuilder();
	private final Map<String, String> parameters = new HashMap<>();

	public KnSQL() {
	}

	public KnSQL(String sql) {
		text.append(sql);
	}

	public void append(String sql) {
		text.append(sql);
	}

	public void clear() {
		text.setLength(0);
		parameters.clear();
	}

	public void setParameter(String name, String value) {
		parameters.put(name, value);
	}

	public ResultSet executeQuery(Connection conn) throws SQLException {
		PreparedStatement statement = prepare(conn);
		// Closing the result set closes its statement too.
		statement.closeOnCompletion();
		return statement.executeQuery();
	}

	public int executeUpdate(Connection conn) throws SQLException {
		try (PreparedStatement statement = prepare(conn)) {
			return statement.executeUpdate();
		}
	}

	public String toString() {
		return text.toString();
	}

	private PreparedStatement prepare(Connection conn) throws SQLException {
		String sql = CROSS_DATABASE.matcher(text).replaceAll("$1.$2");
		sql = UNIQUE.matcher(sql).replaceAll("SELECT DISTINCT");
		sql = INTO_TEMP.matcher(sql).replaceAll("CREATE LOCAL TEMPORARY TABLE $2 AS $1");
		List<String> names = new ArrayList<>();
		Matcher matcher = PARAMETER.matcher(sql);
		while (matcher.find()) {
			names.add(matcher.group(1));
		}
		PreparedStatement statement = conn.prepareStatement(matcher.replaceAll("?"));
		for (int i = 0; i < names.size(); i++) {
			statement.setString(i + 1, parameters.get(names.get(i)));
		}
		return statement;
	}
}
