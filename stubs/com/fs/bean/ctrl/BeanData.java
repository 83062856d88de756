// Stand-in for the bean framework's bean base class (the framework is not here): keeps the
// bean's members, the table and field names registered by the subclass, and its child beans.
package com.fs.bean.ctrl;

import com.fs.bean.gener.BeanSchemaInterface;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

public class BeanData {
	private final Map<String, String> members = new HashMap<>();
	private final Map<String, String> fields = new LinkedHashMap<>();
	private final Vector<BeanData> children = new Vector<>();
	private String table;

	public BeanData() {
		initialize();
	}

	protected void initialize() {
	}

	public void setTable(String table) {
		this.table = table;
	}

	public void addSchema(String name, int sqlType, String field) {
		fields.put(name, field);
		members.put(name, "");
	}

	public void setMember(String name, String value) {
		members.put(name, value);
	}

	public String getString(String name) {
		return members.get(name);
	}

	public String mapper(String name) {
		String field = fields.get(name);
		return field == null ? name : field;
	}

	public void fetchResult(ResultSet rs) throws SQLException {
		for (Map.Entry<String, String> entry : fields.entrySet()) {
			setMember(entry.getKey(), rs.getString(entry.getValue()));
		}
	}

	public boolean obtain(BeanSchemaInterface schema) throws Exception {
		if (schema == null) {
			return false;
		}
		for (Map.Entry<String, String> entry : fields.entrySet()) {
			setMember(entry.getKey(), schema.getFieldByName(entry.getValue()).asString());
		}
		return true;
	}

	public void add(BeanData child) {
		children.add(child);
	}

	public void removeAlls() {
		children.clear();
	}
}
