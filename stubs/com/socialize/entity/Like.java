// Stand-in for the Socialize SDK (social and sign-in service, not served): a like.
package com.socialize.entity;

public class Like extends SocializeObject {
}
