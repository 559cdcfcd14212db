// Stand-in for the Socialize SDK (social and sign-in service, not served): the networks it posts to.
package com.socialize.networks;

public enum SocialNetwork {
	FACEBOOK
}
