/*
 * Turns a feed string into a JSON object whose "news" array has one object per item element,
 * copying chosen children: title, link, author, comment fields, keywords, thumbnail and live URLs,
 * description, pubDate and guid. Description HTML passes through parseImagesDescription, which
 * widens each img tag to full width and wraps it in a div. An exception not caught for a single
 * field ends the whole parse; it is printed and the returned object then has no "news" key, so
 * callers must check for it.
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
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ParserMyMirror {

	static String TAG = ParserMyMirror.class.getSimpleName();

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
			// Get the XML as an element
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The check is a literal prefix test; input without it gets a UTF-8 declaration
			// prepended before parsing.
			if(!xmlString.startsWith("<?xml version="))
				xmlString = new StringBuilder().append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>").append(xmlString).toString();
			Document dom = builder.parse(new InputSource(new StringReader(xmlString)));
			Element rootnode = dom.getDocumentElement();

			// Items are matched by tag name anywhere under the root, so the items of a channel are
			// found without walking the channel element itself.
			NodeList itemNodes = rootnode.getElementsByTagName("item");
			JSONArray jNews = new JSONArray();
			for (int i = 0; i < itemNodes.getLength(); i++) {
				Node item = itemNodes.item(i);
				NodeList nodes = item.getChildNodes();

				final JSONObject news = new JSONObject();

				for (int j = 0; j < nodes.getLength(); j++) {
					final Node tempNode = nodes.item(j);
					if (tempNode.getNodeType() == Node.ELEMENT_NODE) {
						// Check node name
						tempNode.normalize();
						if (tempNode.getNodeName().equalsIgnoreCase("title")) {
							news.put(tempNode.getNodeName(), tempNode.getChildNodes().item(0).getNodeValue());
						}
						else if (tempNode.getNodeName().equalsIgnoreCase("link")) {
							news.put(tempNode.getNodeName(), tempNode.getChildNodes().item(0).getNodeValue());
						} else if (tempNode.getNodeName().equalsIgnoreCase("mir:hascomments")) {
							news.put(tempNode.getNodeName(), tempNode.getChildNodes().item(0).getNodeValue());
						}else if (tempNode.getNodeName().equalsIgnoreCase("mir:commentsID")) {
							news.put(tempNode.getNodeName(), tempNode.getChildNodes().item(0).getNodeValue());
						} else if (tempNode.getNodeName().equalsIgnoreCase("author")) {
							// An empty author element has no child, so item(0) is null; the
							// NullPointerException is caught here and an empty string is stored
							// instead of reaching the outer catch.
							try {
								news.put(tempNode.getNodeName(), tempNode
									.getChildNodes().item(0).getNodeValue());
							} catch (NullPointerException e) {
								news.put(tempNode.getNodeName(), "");
							}

						} else if (tempNode.getNodeName().equalsIgnoreCase("media:keywords")) {
							// An empty keywords element simply leaves the key out of the item.
							try {
								news.put(tempNode.getNodeName(), tempNode
										.getChildNodes().item(0).getNodeValue());
							} catch (NullPointerException e) {
							}

						} else if (tempNode.getNodeName().equalsIgnoreCase("mir:hascomments")) {
							news.put(tempNode.getNodeName(),
									tempNode.getChildNodes().item(0)
											.getNodeValue());
						} else if (tempNode.getNodeName().equalsIgnoreCase("mir:commentsID")) {
							news.put(tempNode.getNodeName(),
									tempNode.getChildNodes().item(0).getNodeValue());
						}else if (tempNode.getNodeName().equalsIgnoreCase("media:thumbnail")) {
							// The thumbnail value is the url attribute, not element text.
							news.put(tempNode.getNodeName(),
									tempNode.getAttributes()
											.getNamedItem("url")
											.getTextContent());
						}
						else if (tempNode.getNodeName().equalsIgnoreCase(
								"mir:liveNow")) {
							try {
								// The DOM has already decoded entities once, so this turns any
								// literal &amp; left in the ajaxSrc value into &; a missing
								// attribute is printed and only this key is skipped.
								news.put(
										tempNode.getNodeName(),
										tempNode.getAttributes()
												.getNamedItem("ajaxSrc")
												.getTextContent()
												.replace("&amp;", "&"));
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else if (tempNode.getNodeName().equalsIgnoreCase("description")) {
							// The first child is the text or CDATA node holding the description
							// HTML.
							String desc = parseImagesDescription(tempNode.getFirstChild().getTextContent());
							news.put("description", desc);
						}
						else if (tempNode.getNodeName().equalsIgnoreCase("pubDate")) {
							// pubDate and guid take the full text content of the element,
							// concatenating all descendant text, while the fields above take only
							// the first child's value.
							news.put("pubDate", tempNode.getTextContent());
						} else if (tempNode.getNodeName().equalsIgnoreCase("guid")) {
							news.put("guid", tempNode.getTextContent());
						} else if (tempNode.getNodeName().equalsIgnoreCase("media:thumbnail")) {
							NamedNodeMap atributes = tempNode.getAttributes();
							String currentNodeValue = atributes.getNamedItem("url").getNodeValue();
							news.put("media:thumbnail", currentNodeValue);
						}
					}
				}
				jNews.put(news);
			}
			jTemp.put("news", jNews);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jTemp;
	}
	/**
	 * Parse HTML images in description and try to stretch them it to 100% of the screen
	 * @param description without changed images
	 * @return HTML with manipulated images description
	 */

	public static String parseImagesDescription(String description) {
		// Matching is literal: only tags written exactly as <img src= and closed by "/> with no
		// space before the slash are rewritten; anything else passes through unchanged.
		String startTag = "<img src=";
		String imageTagClose = "\"/>";
		String widthTag = "width=\"";
		String heightTag = "height=\"";
		String closeTag = "\"";

		if(description.contains(startTag)) {
			int sPosition = 0;
			// The loop actually ends through the breaks, when no further start tag or no closing
			// "/> follows the search position.
			while (sPosition != -1) {
				int firtsPosition = description.indexOf(startTag, sPosition);
				if (firtsPosition == -1) break;

				int sPositionEnd = description.indexOf(imageTagClose, firtsPosition);
				if (sPositionEnd == -1) break;
				// Adding 3 steps past the three characters "/> so the extracted tag includes its
				// closing.
				sPositionEnd += 3;
				String imgTag = description.substring(firtsPosition, sPositionEnd);
				String imgTagToReplace = imgTag;

				// A width found after the tag's end belongs to a later tag, so it is used only
				// when it lies before sPositionEnd.
				int sPositionWidth = description.indexOf(widthTag, firtsPosition);
				if (sPositionWidth != -1 && sPositionWidth < sPositionEnd) {
					int sPositionEndWidth = description.indexOf(closeTag, sPositionWidth);
					// The second quote search skips the opening quote, so toReplaceW runs up to
					// but not including the closing quote; e.g. width="600 becomes width="100%,
					// reusing the original closing quote, while width="50% is left alone.
					sPositionEndWidth = description.indexOf(closeTag, sPositionEndWidth + 1);
					String toReplaceW = description.substring(sPositionWidth, sPositionEndWidth);

					if (!toReplaceW.endsWith("%"))
						imgTag = imgTag.replace(toReplaceW, "width=\"100%");
				}

				int sPositionHeidht = description.indexOf(heightTag, firtsPosition);
				if (sPositionHeidht != -1 && sPositionHeidht < sPositionEnd) {
					int sPositionEndHeidht = description.indexOf(closeTag, sPositionHeidht);
					// The +1 includes the closing quote here, so a whole height="400" is removed,
					// leaving its surrounding spaces, unless the value ends in %".
					sPositionEndHeidht = description.indexOf(closeTag, sPositionEndHeidht + 1) + 1;
					String toReplaceH = description.substring(sPositionHeidht, sPositionEndHeidht);

					if (!toReplaceH.endsWith("%\""))
						imgTag = imgTag.replace(toReplaceH, "");
				}

				imgTag = new StringBuilder().append("<div style='width:100%;'>")
						.append(imgTag)
						.append("</div>").toString();
				// Replaces only this tag, then continues after the wrapped tag.
				description = description.substring(0, firtsPosition) + imgTag
						+ description.substring(firtsPosition + imgTagToReplace.length());

				// The wrapped text still contains <img src=, so the search must resume after it or
				// the same tag would be wrapped again endlessly; a tag found at 10 that is 80
				// characters once wrapped makes the next search start at 90.
				sPosition = firtsPosition + imgTag.length();
			}
		}

		return description;
	}
}
