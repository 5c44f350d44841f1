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

/**
 * Converts the sponsorship XML into the object the main screen reads: for each section,
 * key -> [image urls] and, when the section has a click url, key + "url" -> that url.
 * Input: <sponsorships><section id="KEY" url="CLICK"><image>URL</image>...</section>...</sponsorships>
 */
public class ParserSplash {

	public static JSONObject xmlToJson(String xmlString) throws JSONException {
		JSONObject jTemp = new JSONObject();

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// Do not resolve external entities from the fetched XML
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// Parser does not support these features
		}
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			if(!xmlString.startsWith("<?xml"))
				xmlString = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + xmlString;
			Document dom = builder.parse(new InputSource(new StringReader(xmlString)));
			NodeList sections = dom.getDocumentElement().getChildNodes();
			for (int i = 0; i < sections.getLength(); i++) {
				if (sections.item(i).getNodeType() != Node.ELEMENT_NODE)
					continue;
				Element section = (Element) sections.item(i);
				String key = section.getAttribute("id");
				if (key.equals(""))
					key = section.getTagName();
				JSONArray images = new JSONArray();
				NodeList imageNodes = section.getElementsByTagName("image");
				for (int j = 0; j < imageNodes.getLength(); j++)
					images.put(imageNodes.item(j).getTextContent().trim());
				jTemp.put(key, images);
				String url = section.getAttribute("url").trim();
				if (!url.equals(""))
					jTemp.put(key + "url", url);
			}
		} catch (JSONException e) {
			throw e;
		} catch (Exception e) {
			// Unreadable XML (or none): reported as a JSONException, the only one the callers catch
			throw new JSONException("sponsorship XML: " + e);
		}
		return jTemp;
	}
}
