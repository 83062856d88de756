// Stand-in for the framework's XML reader (the framework is not here), over the JDK's DOM parser.
// Each element becomes a Hashtable of its attributes and of each child element's tag mapped to
// that child's text; at depth 2 a row's children come instead as such Hashtables, in a Vector
// under the key "node".
package com.fs.dom;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.Hashtable;
import java.util.Vector;
import javax.xml.parsers.DocumentBuilderFactory;

public class DOMReader {
	private int depth = 1;
	private PrintWriter log;
	private Document document;

	public DOMReader() {
	}

	public DOMReader(int depth) {
		this.depth = depth;
	}

	public DOMReader(PrintWriter log) {
		this.log = log;
	}

	public void setDepth(int depth) {
		this.depth = depth;
	}

	public Vector loadXML(InputStream in) throws Exception {
		return load(new InputSource(in));
	}

	public Vector loadXML(String xmlText) throws Exception {
		return load(new InputSource(new StringReader(xmlText)));
	}

	public Vector getElementsByTagName(String tag, int depth) {
		Vector result = new Vector();
		NodeList list = document.getElementsByTagName(tag);
		for (int i = 0; i < list.getLength(); i++) {
			result.add(toHashtable((Element) list.item(i), depth));
		}
		return result;
	}

	private Vector load(InputSource source) throws Exception {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(source);
		} catch (Exception e) {
			if (log != null) {
				log.println("DOMReader: " + e.getMessage());
			}
			throw e;
		}
		return children(document.getDocumentElement(), depth);
	}

	private Vector children(Element parent, int depth) {
		Vector result = new Vector();
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				result.add(toHashtable((Element) node, depth));
			}
		}
		return result;
	}

	private Hashtable toHashtable(Element element, int depth) {
		Hashtable row = new Hashtable();
		NamedNodeMap attributes = element.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			row.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		if (depth >= 2) {
			row.put("node", children(element, depth - 1));
		} else {
			for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
				if (node instanceof Element) {
					row.put(node.getNodeName(), node.getTextContent());
				}
			}
		}
		return row;
	}
}
