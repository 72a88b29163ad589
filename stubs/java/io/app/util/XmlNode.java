// Stands in for the web runtime's core (an engine not in this repository): a parsed XML node.
package io.app.util;

import org.w3c.dom.Node;

public class XmlNode {
    public final Node node;

    public XmlNode(Node node) {
        this.node = node;
    }
}
