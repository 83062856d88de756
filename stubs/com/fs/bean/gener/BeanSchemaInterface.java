// Stand-in for the bean framework's schema interface (the framework is not here): gives a bean
// the value of a field by its name.
package com.fs.bean.gener;

public interface BeanSchemaInterface {
	Field getFieldByName(String name);

	interface Field {
		String asString();
	}
}
