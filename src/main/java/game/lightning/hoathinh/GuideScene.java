package game.lightning.hoathinh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector3;

public class GuideScene extends BaseScene implements com.badlogic.gdx.j {

	private Vector3 touchPoint = new Vector3();
	Texture guideTexture;
	com.badlogic.gdx.math.j touchArea = new com.badlogic.gdx.math.j();

	public GuideScene(GameScreen screen) {
		this.screen = screen;
		guideTexture = new Texture(Gdx.e.b("guide.png"));
		guideTexture.a(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Gdx.d.a(this);
	}

	@Override
	public void hide() {
		super.hide();
		guideTexture.c();
	}

	@Override
	public void update(float delta) {
	}

	@Override
	public void render(com.badlogic.gdx.graphics.g2d.a app) {
	}

	@Override
	public boolean a(char character) {
		return false;
	}

	@Override
	public boolean a(int code) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean a(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public void draw() {
		screen.spriteBatch.a(screen.assets.background, 0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
		// The image is 80% of the screen height with its a() to b() ratio kept. For example, a()
		// of 1000 and b() of 800 at height 864 gives width 1080.
		float size = GameScreen.screenHeight * 0.8f;
		float textureWidth = guideTexture.a() * size / guideTexture.b();
		float x = (GameScreen.screenWidth - textureWidth) / 2;
		float y = (GameScreen.screenHeight - size) / 2;
		screen.spriteBatch.a(guideTexture, x, y, textureWidth, size);
		// Recomputed on each draw, so touches before the first draw miss. It is a 250 by 100 box
		// whose bottom is 220 below the image's top edge.
		touchArea.a(x, y + size - 220, 250, 100);
	}

	@Override
	public void b(int width, int height) {
		super.b(width, height);
	}

	@Override
	public boolean b(int code) {
		return false;
	}

	@Override
	public boolean b(int screenX, int screenY, int pointer, int button) {
		touchPoint.a(screenX, screenY, 0);
		// touchArea uses draw's coordinates, so the point goes through screen.camera first.
		screen.camera.a(touchPoint);
		if (touchArea.a(touchPoint.a, touchPoint.b)) {
			openScene();
		}
		// Returns false even after a hit.
		return false;
	}

	@Override
	public boolean c(int code) {
		return false;
	}

	@Override
	public boolean onBackPressed() {
		openScene();
		return true;
	}

	void openScene() {
		screen.switchScene(0);
	}
}
