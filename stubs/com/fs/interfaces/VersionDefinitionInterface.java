// Stand-in for the framework's version interface (the framework is not here).
package com.fs.interfaces;

public interface VersionDefinitionInterface {
	String fetchVersion();

	String fetchDefinition();
}
