/*
 * Read-only contract giving a status a key, title, subtitle and hint.
 */
package app.model.status;

public interface StatusDescriptor {
	String getKey();
	String getTitle();
	String getSubtitle();
	String getHint();
}
