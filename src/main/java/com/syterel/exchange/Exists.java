/*
 * A restriction that renders as a t:Exists XML element wrapping the text of its property path.
 * With no path set, it renders as an empty string.
 */
package com.syterel.exchange;

public class Exists extends Restriction {

    private PropertyPath propertyPath;
    
    public Exists() {
        
    }
    
    public Exists(PropertyPath propertyPath) {
        this.propertyPath = propertyPath;
    }
    
    public PropertyPath getPropertyPath() {
        return propertyPath;
    }

    public void setPropertyPath(PropertyPath propertyPath) {
        this.propertyPath = propertyPath;
    }
    
    @Override
    public String toString() {
        StringBuilder element = new StringBuilder();
        
        if (propertyPath != null) {
            element.append("<t:Exists>");
            // The path's own toString output is placed between the tags exactly as returned.
            element.append(propertyPath.toString());
            element.append("</t:Exists>");
        }
        
        return element.toString(); 
    }
    
}
