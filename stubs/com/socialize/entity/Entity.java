// Stand-in for the Socialize SDK (social and sign-in service, not served): the liked thing.
package com.socialize.entity;

/**
 * Something users like, share and comment on, identified by its key.
 */
public class Entity {

	private String key;
	private String name;
	private String type;

	public static Entity newInstance(final String key, final String name) {
		final Entity entity = new Entity();
		entity.key = key;
		entity.name = name;
		return entity;
	}

	public String getKey() {
		return key;
	}

	public String getName() {
		return name;
	}

	public void setType(final String type) {
		this.type = type;
	}
}
