/*
 * Converts an XML string into a JSON array with one object per mir:image element, holding the text
 * of its mir:url and mir:caption children keyed by their element names. Parsing is DOM based, and
 * any parse or JSON failure is printed, after which the objects built so far are returned, so
 * callers get a possibly empty array instead of an exception.
 */
package com.solrodor.base.parsers;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ParserImageGallery {

	static String TAG = ParserImageGallery.class.getSimpleName();

	@SuppressWarnings("null")
	public static JSONArray xmlToHTML(String xmlString) throws JSONException {
		JSONArray jNews = new JSONArray();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The features are set before the builder is made because the factory applies them only to
		// builders created afterwards; a factory that rejects them is used unchanged.
		try {
			// Do not resolve external entities from the fetched XML
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// Parser does not support these features
		}
		try {
			// Get the XML as an element
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document dom = builder.parse(new InputSource(new StringReader(
					xmlString)));
			Element rootnode = dom.getDocumentElement();

			// getElementsByTagName matches the qualified name literally over all descendants, in
			// document order.
			NodeList itemNodes = rootnode.getElementsByTagName("mir:image");
			for (int i = 0; i < itemNodes.getLength(); i++) {
				Node item = itemNodes.item(i);
				NodeList nodes = item.getChildNodes();

				final JSONObject news = new JSONObject();

				for (int j = 0; j < nodes.getLength(); j++) {
					final Node tempNode = nodes.item(j);
					if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
						// Check node name
						tempNode.normalize();
						// Keys keep the element's own spelling, so a child written MIR:URL matches
						// case-insensitively but is stored under that spelling; an image with
						// neither child adds an empty object.
						if (tempNode.getNodeName().equalsIgnoreCase("mir:url")) {
							news.put(tempNode.getNodeName(),
									tempNode.getTextContent());
						} else if (tempNode.getNodeName().equalsIgnoreCase(
								"mir:caption")) {
							news.put(tempNode.getNodeName(),
									tempNode.getTextContent());
						}
					}
				}
				jNews.put(news);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return jNews;
	}
}
