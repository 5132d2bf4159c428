/*
 * Holds a base shape plus optional extra property paths, and toString writes them as a
 * PreviewItemShape XML fragment. With no arguments the type is ShapeType.ID and the list is empty.
 */
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

public class PreviewItemShape {
	private List<PropertyPath> propertyPaths = new ArrayList<PropertyPath>();
	private ShapeType type = ShapeType.ID;

	public PreviewItemShape(ShapeType type) {
		this.type = type;
	}

	/**
	 * Keeps the caller's list by reference, so later changes to it show up in toString. Passing
	 * null is allowed here.
	 */
	public PreviewItemShape(List<PropertyPath> propertyPaths) {
		this.propertyPaths = propertyPaths;
	}

	public PreviewItemShape(ShapeType type, List<PropertyPath> propertyPaths) {
		this.type = type;
		this.propertyPaths = propertyPaths;
	}

	public PreviewItemShape() {

	}

	public List<PropertyPath> getPropertyPaths() {
		return propertyPaths;
	}

	public ShapeType getType() {
		return type;
	}

	public void setType(ShapeType type) {
		this.type = type;
	}

	public String toString() {
		String shape = "<PreviewItemShape>";

		shape += "<t:BaseShape>" + ShapeTypeSerializer.serialize(type) + "</t:BaseShape>";

		// With null or empty paths only the BaseShape element is written, e.g. an empty list gives
		// no AdditionalProperties element.
		if (propertyPaths != null && propertyPaths.size() > 0) {
			shape += "<t:AdditionalProperties>";
			for (int i = 0; i < propertyPaths.size(); i++) {
				shape += propertyPaths.get(i).toString();
			}
			shape += "</t:AdditionalProperties>";
		}

		shape += "</PreviewItemShape>";

		return shape;
	}

}
