// Stand-in for the bean framework's connection factory (the framework is not here). The URL and
// <site>_URL settings name an Informix server, which can't be had: a URL
// jdbc:informix-sqli://HOST:PORT/DB:INFORMIXSERVER=SRV opens the H2 in-memory database SRV (kept
// open for the JVM's life) with schema DB, created if missing, made current.
package com.fs.bean.misc;

import com.fs.bean.util.GlobalVariable;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DBConnection {
	private static final Pattern INFORMIX_URL = Pattern.compile("jdbc:informix-sqli://[^/]*/(\\w+):INFORMIXSERVER=(\\w+)");

	public static Connection getConnection() throws SQLException {
		return open((String) GlobalVariable.getVariable("URL"));
	}

	public static Connection getConnection(String site) throws SQLException {
		return open((String) GlobalVariable.getVariable(site + "_URL"));
	}

	private static Connection open(String url) throws SQLException {
		Matcher matcher = INFORMIX_URL.matcher(url == null ? "" : url);
		if (!matcher.matches()) {
			throw new SQLException("Not an Informix URL: " + url);
		}
		Connection conn = DriverManager.getConnection("jdbc:h2:mem:" + matcher.group(2) + ";DB_CLOSE_DELAY=-1");
		try (Statement statement = conn.createStatement()) {
			statement.execute("CREATE SCHEMA IF NOT EXISTS " + matcher.group(1));
			statement.execute("SET SCHEMA " + matcher.group(1));
		}
		return conn;
	}
}
