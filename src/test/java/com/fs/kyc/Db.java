package com.fs.kyc;

import com.fs.bean.misc.DBConnection;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test helper: the tables of config/schema.sql, emptied, and rows put in with parameters.
 */
public class Db {
	private static boolean created;

	public static Connection fresh() throws Exception {
		Connection conn = DBConnection.getConnection();
		try (Statement st = conn.createStatement()) {
			if (!created) {
				st.execute("RUNSCRIPT FROM 'config/schema.sql'");
				created = true;
			}
			for (String table : column(conn, "SELECT table_name FROM information_schema.tables"
					+ " WHERE table_schema = 'KYC' AND table_type = 'BASE TABLE'")) {
				st.execute("TRUNCATE TABLE " + table);
			}
		}
		return conn;
	}

	/** Puts in one row for each group of values, in the order of the columns. */
	public static void insert(Connection conn, String table, String columns, String... values) throws Exception {
		int width = columns.split(",").length;
		String marks = String.join(",", Collections.nCopies(width, "?"));
		try (PreparedStatement ps = conn.prepareStatement("INSERT INTO " + table + "(" + columns + ") VALUES (" + marks + ")")) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i % width + 1, values[i]);
				if (i % width == width - 1) {
					ps.executeUpdate();
				}
			}
		}
	}

	/** The first column of every row, in order. */
	public static List<String> column(Connection conn, String sql) throws Exception {
		List<String> result = new ArrayList<>();
		try (ResultSet rs = conn.createStatement().executeQuery(sql)) {
			while (rs.next()) {
				result.add(rs.getString(1));
			}
		}
		return result;
	}
}
