/*
 * Result wrapper whose payload is a single BackgroundContent.
 */
package com.example.lovec.vintners.json;

public class Backgrounds extends Result<BackgroundContent>{

}
