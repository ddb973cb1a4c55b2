/*
 * Serializable Result specialised to carry BusinessContent, adding no members of its own.
 */
package com.example.base_library.authority.business;

import com.example.base_library.Result;

import java.io.Serializable;

public class Business extends Result<BusinessContent> implements Serializable
{
}
