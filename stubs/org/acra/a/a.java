// Stand-in for the name under which the code gives ACRA's crash report settings (form key j, report URL k).
package org.acra.a;

public @interface a {
	String j();

	String k();
}
