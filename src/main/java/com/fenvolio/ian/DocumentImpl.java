/*
 * Serves as a base Document whose subclasses supply the root element and element creation, while
 * createAttribute builds an AttrImpl tied to this document. The other factory and lookup methods
 * return null or fixed values, and getDomConfig, normalizeDocument, renameNode and adoptNode throw
 * NOT_SUPPORTED_ERR. Setters for strict checking, URI, standalone and version store nothing, so
 * the matching getters keep returning true, null, false and null.
 */
package com.fenvolio.ian;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public abstract class DocumentImpl extends NodeImpl implements Document {
	public DocumentImpl() {
		super(null);
	}

	@Override
	public short getNodeType() {
		return DOCUMENT_NODE;
	}

	@Override
	public String getNodeName() {
		// "#document" is the fixed DOM node name for document nodes.
		return "#document";
	}

	@Override
	public boolean getStrictErrorChecking() {
		// Always true, whatever setStrictErrorChecking was given.
		return true;
	}

	@Override
	public void setStrictErrorChecking(boolean strictErrorChecking) {
	}

	@Override
	public String getDocumentURI() {
		return null;
	}

	@Override
	public void setDocumentURI(String documentURI) {
	}

	@Override
	public DOMImplementation getImplementation() {
		return null;
	}

	@Override
	public DocumentType getDoctype() {

		return null;
	}

	/**
	 * Abstract, so each concrete document decides its own root element.
	 */
	@Override
	public abstract Element getDocumentElement();

	@Override
	public NodeList getElementsByTagName(String tagname) {

		return null;
	}

	@Override
	public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {

		return null;
	}

	@Override
	public Element getElementById(String elementId) {

		return null;
	}

	@Override
	public String getInputEncoding() {

		return null;
	}

	@Override
	public String getXmlEncoding() {

		return null;
	}

	@Override
	public boolean getXmlStandalone() {

		// Fixed false; setXmlStandalone leaves it unchanged.
		return false;
	}

	@Override
	public void setXmlStandalone(boolean xmlStandalone) throws DOMException {

	}

	@Override
	public String getXmlVersion() {

		return null;
	}

	@Override
	public void setXmlVersion(String xmlVersion) throws DOMException {

	}

	@Override
	public DOMConfiguration getDomConfig() {

		// Throws a DOMException with code NOT_SUPPORTED_ERR and a null message instead of
		// returning a configuration.
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public void normalizeDocument() {

		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node renameNode(Node n, String namespaceURI, String qualifiedName)
			throws DOMException {

		// Renaming is refused rather than returning the node unchanged.
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

	@Override
	public Node importNode(Node importedNode, boolean deep) throws DOMException {

		return null;
	}

	/**
	 * Subclasses must create elements; no default is given.
	 */
	@Override
	public abstract Element createElement(String tagName) throws DOMException;

	@Override
	public Element createElementNS(String namespaceURI, String qualifiedName)
			throws DOMException {

		return null;
	}

	@Override
	public DocumentFragment createDocumentFragment() {

		return null;
	}

	@Override
	public Text createTextNode(String data) {

		return null;
	}

	@Override
	public Comment createComment(String data) {

		return null;
	}

	@Override
	public CDATASection createCDATASection(String data) throws DOMException {

		return null;
	}

	@Override
	public ProcessingInstruction createProcessingInstruction(String target,
			String data) throws DOMException {

		return null;
	}

	@Override
	public Attr createAttribute(String name) throws DOMException {

		// Builds a node here, unlike the other create methods, passing this document and the name
		// to AttrImpl.
		return new AttrImpl(this,name);
	}

	@Override
	public Attr createAttributeNS(String namespaceURI, String qualifiedName)
			throws DOMException {

		return null;
	}

	@Override
	public EntityReference createEntityReference(String name)
			throws DOMException {

		return null;
	}

	@Override
	public Node adoptNode(Node source) throws DOMException {

		// Adopting a node from another document is refused with NOT_SUPPORTED_ERR.
		throw new DOMException(DOMException.NOT_SUPPORTED_ERR, null);
	}

}
