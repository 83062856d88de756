// Stand-in for the bean framework's formatter (the framework is not here); the library only
// constructs it.
package com.fs.bean.util;

public class BeanFormat {
}
