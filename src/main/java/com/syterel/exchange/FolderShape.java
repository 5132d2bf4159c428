/*
 * Builds an XML fragment naming a base shape and, optionally, extra property paths; constructors
 * and setType set the values, and toString produces the text.
 */
package com.syterel.exchange;

import java.util.ArrayList;
import java.util.List;

public class FolderShape {

	/**
	 * Defaults to ShapeType.ID when a constructor does not supply a type.
	 */
	private ShapeType type = ShapeType.ID;

	private List<PropertyPath> propertyPaths = new ArrayList<PropertyPath>();

	public FolderShape(ShapeType type) {
		this.type = type;
	}

	public FolderShape() {

	}

	public FolderShape(List<PropertyPath> propertyPaths) {
		this.propertyPaths = propertyPaths;
	}

	public FolderShape(ShapeType type, List<PropertyPath> propertyPaths) {
		this.type = type;
		this.propertyPaths = propertyPaths;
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

	@Override
	public String toString() {
		String result = "<FolderShape><t:BaseShape>";
		result += ShapeTypeSerializer.serialize(type);
		result += "</t:BaseShape>";

		// The AdditionalProperties element is written only for a non-null, non-empty list, so an
		// empty list yields just the base shape.
		if (propertyPaths != null && propertyPaths.size() > 0) {
			result += "<t:AdditionalProperties>";
			for (int i = 0; i < propertyPaths.size(); i++) {
				result += propertyPaths.get(i).toString();
			}

			result += "</t:AdditionalProperties>";
		}

		result += "</FolderShape>";

		return result;
	}
}
