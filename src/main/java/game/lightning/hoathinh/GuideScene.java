/*
 * Shows the guide image centered over the background. It leaves for scene 0 when the back key is
 * pressed or when a touch is released inside a close area near the image's top-left corner. The
 * constructor makes this scene the input processor and loads its own texture, which hide disposes.
 * All other input callbacks return false.
 */
package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class GuideScene extends BaseScene implements InputProcessor {

	private Vector3 touchPoint = new Vector3();
	Texture guideTexture;
	Rectangle touchArea = new Rectangle();

	public GuideScene(GameScreen screen) {
		this.screen = screen;
		guideTexture = new Texture(Gdx.files.internal("guide.png"));
		guideTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Replaces any earlier input processor, so input now reaches this scene.
		Gdx.input.setInputProcessor(this);
	}

	@Override
	public void hide() {
		super.hide();
		guideTexture.dispose();
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void render(Batch batch) {
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyDown(int code) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public void draw() {
		screen.spriteBatch.draw(screen.assets.background, 0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
		// The image is 80% of the screen height with its width to height ratio kept. For example,
		// an image 1000 wide and 800 high at height 864 gives width 1080.
		float size = GameScreen.screenHeight * 0.8f;
		float textureWidth = guideTexture.getWidth() * size / guideTexture.getHeight();
		float x = (GameScreen.screenWidth - textureWidth) / 2;
		float y = (GameScreen.screenHeight - size) / 2;
		screen.spriteBatch.draw(guideTexture, x, y, textureWidth, size);
		// The close area is set only here: 250 by 100 world units at the image's left edge, with
		// its top 120 below the image's top.
		touchArea.set(x, y + size - 220, 250, 100);
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public boolean keyUp(int code) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		touchPoint.set(screenX, screenY, 0);
		// Converts window pixels to world units, the units touchArea uses.
		screen.camera.unproject(touchPoint);
		if (touchArea.contains(touchPoint.x, touchPoint.y)) {
			closeGuide();
		}
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean onBackPressed() {
		closeGuide();
		// Returning true tells the host the back press was consumed.
		return true;
	}

	void closeGuide() {
		screen.switchScene(0);
	}
}
