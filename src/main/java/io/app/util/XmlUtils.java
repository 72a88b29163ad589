/*
 * DOM helpers that parse an XML stream and read elements and attributes through XmlNode wrappers
 * around org.w3c.dom nodes. parseDocument builds the Document with external entities turned off
 * where the parser supports it, and parseStream unwraps its root element. The lookup methods
 * accept that result and return null instead of throwing for a null or non-element node.
 */
package io.app.util;

import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XmlUtils {
    public static XmlNode parseStream(InputStream inputStream) {
        try {
            XmlNode document = parseDocument(inputStream);
            // If parseDocument failed and returned null, reading document.node throws, and the
            // catch turns that into null.
            return new XmlNode(((Document) document.node).getDocumentElement());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static XmlNode parseDocument(InputStream inputStream) {
        XmlNode xmlNode = null;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            disableExternalEntities(factory);
            xmlNode = new XmlNode(factory.newDocumentBuilder().parse(inputStream));
        } catch (Throwable th) {
            // Any Throwable, including a parser error from malformed input, is printed and gives
            // null.
            th.printStackTrace();
            return xmlNode;
        }
        return xmlNode;
    }

    // Turns off external entity resolution where the parser supports it.
    private static void disableExternalEntities(DocumentBuilderFactory factory) {
        try {
            // Each feature sits in its own try, so a parser that rejects the first still gets the
            // second.
            factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
        try {
            factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (ParserConfigurationException ignored) {
        }
    }

    public static XmlNode getFirstElementByTag(XmlNode xmlNode, String tagName) {
        XmlNode firstElement = null;
        if (xmlNode != null) {
            if (!(xmlNode.node instanceof Element)) {
                firstElement = null;
            } else if (((Element) xmlNode.node).getElementsByTagName(tagName).item(0) != null) {
                // getElementsByTagName searches all descendants in document order, so this returns
                // the first match at any depth, not only a direct child.
                firstElement = new XmlNode(((Element) xmlNode.node).getElementsByTagName(tagName).item(0));
            }
        }
        return firstElement;
    }

    public static ArrayList<XmlNode> getElementsByTag(XmlNode xmlNode, String tagName) {
        ArrayList<XmlNode> arrayList = null;
        if (xmlNode != null) {
            // Null or non-element input gives null, while an element with no matches gives an
            // empty list.
            if ((xmlNode.node instanceof Element) && ((Element) xmlNode.node).getElementsByTagName(tagName) != null) {
                arrayList = new ArrayList(2);
                int length = ((Element) xmlNode.node).getElementsByTagName(tagName).getLength();
                for (int i = 0; i < length; i++) {
                    arrayList.add(new XmlNode(((Element) xmlNode.node).getElementsByTagName(tagName).item(i)));
                }
            }
        }
        return arrayList;
    }

    public static String getAttributeOrDefault(XmlNode xmlNode, String name, String defaultValue) {
        String attribute = getAttribute(xmlNode, name);
        return attribute != null ? attribute : defaultValue;
    }

    public static String getAttribute(XmlNode xmlNode, String name) {
        if (xmlNode == null || !(xmlNode.node instanceof Element)) {
            return null;
        }
        // DOM returns an empty string for an absent attribute, so getAttributeOrDefault uses its
        // default only when the node is null or not an element.
        return ((Element) xmlNode.node).getAttribute(name);
    }
}
